/*
 * Checks PlayVideoActivity through its player view and speed button. The named raw video plays at
 * the saved or default speed, the button steps through speeds and wraps, and the player is
 * released on destroy. Back presses count toward the rate prompt in app_prefs.
 */
package com.raldazo.girlshairstylesoffline

import android.content.Intent
import android.net.Uri
import android.widget.Button
import androidx.media3.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class PlayVideoActivityTest {
    private fun start(): ActivityController<PlayVideoActivity> {
        val intent = Intent(app, PlayVideoActivity::class.java).putExtra("name", "vid_bun")
        return Robolectric.buildActivity(PlayVideoActivity::class.java, intent).setup()
    }

    /**
     * The !! fails the test if the view has no player once setup has run.
     */
    private val PlayVideoActivity.player get() = findViewById<PlayerView>(R.id.video_view).player!!

    @Test
    fun playsTheNamedVideoAtTheDefaultSpeedAndReleasesIt() {
        val controller = start()
        val player = controller.get().player
        // Runs anything posted during the start before the player is inspected.
        idle()
        val item = player.k.playlist.single().a.mediaItem
        assertEquals(Uri.parse("android.resource://com.raldazo.girlshairstylesoffline/raw/vid_bun"), item.b)
        // With nothing saved, the speed is expected to be 0.8 and playback to start on its own.
        assertEquals(0.8f, player.f0.n.speed)
        assertTrue(player.f0.playWhenReady)
        assertEquals("Speed: 0.8x", controller.get().findViewById<Button>(R.id.speed_btn).text)
        controller.destroy()
        assertTrue(player.k.released)
    }

    @Test
    fun speedButtonStepsFromTheSavedSpeedAndWraps() {
        app.getSharedPreferences("MY_PREFS", 0).edit().putInt("position", 9).commit()
        val activity = start().get()
        val button = activity.findViewById<Button>(R.id.speed_btn)
        assertEquals(1.2f, activity.player.f0.n.speed)
        // From the saved 1.2x each click steps up by 0.2. After 1.4x it wraps to 0.2x, then goes
        // on to 0.3x.
        for ((label, speed) in listOf("Speed: 1.4x" to 1.4f, "Speed: 0.2x" to 0.2f, "Speed: 0.3x" to 0.3f)) {
            button.performClick()
            assertEquals(label, button.text)
            assertEquals(speed, activity.player.f0.n.speed)
        }
    }

    @Test
    fun backCountsTowardTheRatePromptAndFinishes() {
        val prefs = app.getSharedPreferences("app_prefs", 0)
        // A count of 0 becomes 1 and a count of 3 resets to 0; the activity finishes each time.
        for ((before, after) in listOf(0 to 1, 3 to 0)) {
            prefs.edit().putInt("count", before).commit()
            val activity = start().get()
            activity.onBackPressed()
            assertEquals(after, prefs.getInt("count", -1))
            assertTrue(activity.isFinishing)
        }
        // With later set, a count of 1 also goes back to 0 instead of rising to 2.
        prefs.edit().putInt("count", 1).putBoolean("later", true).commit()
        start().get().onBackPressed()
        assertEquals(0, prefs.getInt("count", -1))
    }
}
