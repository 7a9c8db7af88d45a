/*
 * Checks the main screen's grid against the bundled hairstyles. All six videos show in two columns
 * with All selected at start. Each category button narrows the list and becomes the only selected
 * button, and a tap on a row opens that hairstyle's video.
 */
package com.raldazo.girlshairstylesoffline

import adapter.HairListAdapter
import androidx.recyclerview.widget.GridLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Before
    fun setUp() {
        freshStore()
    }

    /**
     * Reads the adapter's list rather than the views, so rows outside the screen count too.
     */
    private fun MainActivity.shownVideos() = (binding.hairListRv.adapter as HairListAdapter).list.map { it.vid }

    @Test
    fun gridShowsEveryBundledHairstyleInTwoColumns() {
        val activity = startMain().get()
        assertEquals(2, (activity.binding.hairListRv.layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf("vid_braid", "vid_bun", "vid_ponytail", "vid_bob", "vid_curls", "vid_twist"), activity.shownVideos())
        assertEquals(listOf(activity.allBtn), activity.catBtns.filter { it.isSelected })
    }

    @Test
    fun eachCategoryButtonShowsJustItsItems() {
        val activity = startMain().get()
        // All comes last, so after five filters it must restore the full list held in
        // hairStyleList.
        val expected = mapOf(
            activity.easyBtn to listOf("vid_braid", "vid_ponytail"),
            activity.partyBtn to listOf("vid_bun", "vid_curls"),
            activity.schoolBtn to listOf("vid_braid", "vid_twist"),
            activity.shortBtn to listOf("vid_bob", "vid_twist"),
            activity.workBtn to listOf("vid_bun", "vid_bob"),
            activity.allBtn to activity.hairStyleList.map { it.vid }
        )
        for ((button, videos) in expected) {
            button.performClick()
            assertEquals(videos, activity.shownVideos())
            assertEquals(listOf(button), activity.catBtns.filter { it.isSelected })
        }
    }

    @Test
    fun tapOnAHairstylePlaysItsVideo() {
        val activity = startMain().get()
        activity.partyBtn.performClick()
        // idle lets the grid lay out the filtered rows, so that position 1 has a view holder to
        // click.
        idle()
        // Position 1 of the party filter is vid_curls, which is the expected name extra.
        activity.binding.hairListRv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PlayVideoActivity::class.java.name, started.component!!.className)
        assertEquals("vid_curls", started.getStringExtra("name"))
    }
}
