/*
 * Checks the main screen's header buttons, exit dialog and rate dialog through real clicks. It
 * reads the page each click opened from the next started activity. setUp installs a fresh update
 * manager and an https browser so that web pages resolve, and the rate dialog is reached by back
 * presses on the video screen, then a pause and resume.
 */
package com.raldazo.girlshairstylesoffline

import android.app.Dialog
import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainDialogsTest {
    private val storePage = "https://play.google.com/store/apps/details?id=com.raldazo.girlshairstylesoffline"

    @Before
    fun setUp() {
        freshStore()
        installBrowser()
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call sees the next one, or null
     * when none is left.
     */
    private fun MainActivity.openedPage(): String? = shadowOf(this).nextStartedActivity?.dataString

    private fun Dialog.click(id: Int) = findViewById<View>(id).performClick()

    private fun MainActivity.exitDialog(): Dialog {
        // Back on the main screen is expected to show the exit dialog rather than finish.
        onBackPressed()
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun rateUsAndPrivacyButtons() {
        val activity = startMain().get()
        activity.binding.rateusBtn.performClick()
        // peekNextStartedActivity leaves the intent queued, so openedPage reads the same one next.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).peekNextStartedActivity().action)
        assertEquals(storePage, activity.openedPage())
        activity.binding.privacyBtn.performClick()
        assertEquals(PrivacyActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun backShowsTheExitDialog() {
        val activity = startMain().get()
        var dialog = activity.exitDialog()
        assertTrue(dialog.isShowing)
        dialog.click(R.id.btn_cancel)
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)

        activity.exitDialog().click(R.id.btn_rate)
        assertEquals(storePage, activity.openedPage())
        // The exit dialog's adView is expected to open the house ad's store page.
        activity.exitDialog().click(R.id.adView)
        assertEquals("https://play.google.com/store/apps/details?id=com.nialart.nailtutorials", activity.openedPage())

        dialog = activity.exitDialog()
        dialog.click(R.id.btn_exit)
        assertFalse(dialog.isShowing)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rateDialogAfterThreeBacksFromTheVideoScreen() {
        val controller = startMain()
        val activity = controller.get()
        val prefs = activity.getSharedPreferences("app_prefs", 0)
        // Each back press raises the app_prefs count by one, from 0 to 3, which is enough for the
        // main screen to offer the rate dialog.
        repeat(3) {
            val intent = Intent(app, PlayVideoActivity::class.java).putExtra("name", "vid_bun")
            Robolectric.buildActivity(PlayVideoActivity::class.java, intent).setup().get().onBackPressed()
        }
        fun rateDialogOnResume(): Dialog? {
            // Clearing the recorded dialogs first means a null result proves that no rate dialog
            // appeared on this resume. The btn_rateapp lookup tells it apart from the exit dialog.
            ShadowDialog.reset()
            controller.pause().resume()
            return ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<View>(R.id.btn_rateapp) != null }
        }

        // Close only dismisses, so the dialog is expected again on the next resume.
        rateDialogOnResume()!!.click(R.id.btn_close)
        val dialog = rateDialogOnResume()!!
        dialog.click(R.id.btn_later)
        assertFalse(dialog.isShowing)
        assertTrue(prefs.getBoolean("later", false))
        assertNull(rateDialogOnResume())

        // Clearing later brings the dialog back, so the rate button can be tested.
        prefs.edit().putBoolean("later", false).commit()
        rateDialogOnResume()!!.click(R.id.btn_rateapp)
        assertEquals(storePage, activity.openedPage())
        assertTrue(prefs.getBoolean("done", false))
        assertNull(rateDialogOnResume())
    }
}
