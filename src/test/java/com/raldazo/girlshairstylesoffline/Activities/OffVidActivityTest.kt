/*
 * Drives Off_Vid_Activity under Robolectric through its views. Preparation is triggered by hand
 * with a HostPlayer that records the speed the activity sets, and speed rows are chosen with real
 * touch events. The chosen row index persists under MY_PREFS position and sets both the player and
 * the button label.
 */
package com.raldazo.girlshairstylesoffline.Activities

import android.content.Intent
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.raldazo.girlshairstylesoffline.R
import com.raldazo.girlshairstylesoffline.app
import com.raldazo.girlshairstylesoffline.idle
import com.raldazo.girlshairstylesoffline.installBrowser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class OffVidActivityTest {
    /** The media player a host hands to the video view once the video is prepared; it keeps the speed set, up to its top speed. */
    private class HostPlayer : MediaPlayer() {
        /**
         * A test lowers topSpeed from 2 to make the higher speeds fail.
         */
        var speed = 1f
        var topSpeed = 2f
        override fun setPlaybackParams(params: PlaybackParams) {
            // require throws IllegalArgumentException before speed is assigned, so a refused speed
            // leaves the old one in place.
            require(params.speed <= topSpeed)
            speed = params.speed
        }
    }

    private fun start(): Off_Vid_Activity {
        val intent = Intent(app, Off_Vid_Activity::class.java).putExtra("name", "vid_bun")
        return Robolectric.buildActivity(Off_Vid_Activity::class.java, intent).setup().get()
    }

    private fun Off_Vid_Activity.prepare(): HostPlayer {
        val video = shadowOf(findViewById<VideoView>(R.id.vdVw))
        val uri = Uri.parse(video.videoURIString)
        // ShadowMediaPlayer can set and prepare only a source that has registered media info; here
        // it is 1000 ms long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), ShadowMediaPlayer.MediaInfo(1000, 0))
        return HostPlayer().apply {
            setDataSource(app, uri)
            prepare()
            // Calling the view's prepared listener directly hands the activity this player, as a
            // finished preparation would.
            video.onPreparedListener.onPrepared(this)
        }
    }

    private fun Off_Vid_Activity.openSpeedDialog(): RecyclerView {
        findViewById<Button>(R.id.speed_btn).performClick()
        idle()
        return ShadowDialog.getLatestDialog().findViewById(R.id.speed_list)
    }

    private fun RecyclerView.tap(position: Int) {
        val row = findViewHolderForAdapterPosition(position)!!.itemView
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        val time = SystemClock.uptimeMillis()
        // A down and an up 50 ms apart at one point read as a single tap to a gesture detector.
        // That reaches item touch listeners, which performClick would skip.
        dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun RecyclerView.checkedRows() =
        (0 until adapter!!.itemCount).filter { findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.done_icon).visibility == View.VISIBLE }

    @Test
    fun playsTheNamedVideoAtTheSavedSpeedOncePrepared() {
        // Row 9, saved before the start, must come back as 1.2x on both the player and the button
        // label.
        app.getSharedPreferences("MY_PREFS", 0).edit().putInt("position", 9).commit()
        val activity = start()
        val video = shadowOf(activity.findViewById<VideoView>(R.id.vdVw))
        assertEquals("android.resource://com.raldazo.girlshairstylesoffline/raw/vid_bun", video.videoURIString)
        assertEquals(ShadowVideoView.START, video.currentVideoState)
        assertEquals(1.2f, activity.prepare().speed)
        assertEquals("1.2x", activity.findViewById<Button>(R.id.speed_btn).text)
    }

    @Test
    fun speedDialogSavesAndAppliesTheChosenSpeed() {
        val activity = start()
        val player = activity.prepare()
        var list = activity.openSpeedDialog()
        // Eleven rows, with row 6 checked when nothing has been saved.
        assertEquals(11, list.adapter!!.itemCount)
        assertEquals(listOf(6), list.checkedRows())
        // Tapping row 8 is expected to close the dialog, save 8 and apply 1.0x to the prepared
        // player at once.
        list.tap(8)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(8, app.getSharedPreferences("MY_PREFS", 0).getInt("position", -1))
        assertEquals("1.0x", activity.findViewById<Button>(R.id.speed_btn).text)
        assertEquals(1.0f, player.speed)
        list = activity.openSpeedDialog()
        assertEquals(listOf(8), list.checkedRows())
    }

    @Test
    fun speedPickedBeforePreparationAppliesOncePreparedAndARejectedSpeedShowsAToast() {
        val activity = start()
        // A row picked before any player exists must be kept, then applied when preparation hands
        // a player over.
        activity.openSpeedDialog().tap(8)
        val player = activity.prepare()
        assertEquals(1.0f, player.speed)
        // With the top speed lowered to 1.2, row 10 is refused. The activity must catch the
        // exception, show the toast and leave the player at 1.0.
        player.topSpeed = 1.2f
        activity.openSpeedDialog().tap(10)
        assertEquals("Sorry This Speed Is Not Supported On You Device", ShadowToast.getTextOfLatestToast())
        assertEquals(1.0f, player.speed)
    }

    @Test
    fun houseBannerOpensTheStorePageInTheStoreAppOrElseTheBrowser() {
        // checkActivities(true) makes startActivity throw when no activity resolves the intent, so
        // each click needs a matching handler.
        shadowOf(app as android.app.Application).checkActivities(true)
        installBrowser()
        val activity = start()
        activity.findViewById<View>(R.id.ad).performClick()
        assertEquals("https://play.google.com/store/apps/details?id=com.nialart.nailtutorials",
            shadowOf(activity).nextStartedActivity.dataString)
        // Once a market-scheme handler exists, the same click is expected to use that scheme
        // instead of the web page.
        installBrowser("market")
        activity.findViewById<View>(R.id.ad).performClick()
        assertEquals("market://details?id=com.nialart.nailtutorials", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun backCountsInAppraterStopsTheVideoAndFinishes() {
        val prefs = app.getSharedPreferences("apprater", 0)
        val activity = start()
        // One back press from an empty count stores 1, sets isResume, suspends the video and
        // finishes the activity.
        activity.onBackPressed()
        assertEquals(1, prefs.getInt("count", -1))
        assertTrue(prefs.getBoolean("isResume", false))
        assertEquals(ShadowVideoView.SUSPEND, shadowOf(activity.findViewById<VideoView>(R.id.vdVw)).currentVideoState)
        assertTrue(activity.isFinishing)
        // A count of 3 is expected to reset to 0 on the next press.
        prefs.edit().putInt("count", 3).commit()
        start().onBackPressed()
        assertEquals(0, prefs.getInt("count", -1))
    }
}
