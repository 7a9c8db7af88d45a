/*
 * Checks ad start-up on both screens. After a fresh main-screen start, consent is settled, the ads
 * SDK is initialised and the banner has made one request, which a second initAds call must not
 * raise. On the video screen, a failed banner must reveal the house ad.
 */
package com.raldazo.girlshairstylesoffline

import adsclient.MobileAdsSettingManager
import android.content.Intent
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    @Test
    fun mainScreenAsksConsentStartsAdsOnceAndPreloadsAnInterstitial() {
        freshStore()
        val activity = startMain().get()
        assertFalse(activity.adsInitStatus.requestInProgress)
        assertTrue(MobileAdsSettingManager.getInstance().isInitialized)
        assertEquals(1, activity.adViewBanner.requests)
        activity.initAds()
        assertEquals(1, activity.adViewBanner.requests)

        assertTrue(ShadowLog.getLogsForTag("AdManager").isEmpty())
        // Three seconds of main-looper time let the interstitial load report back. AdManager logs
        // only on failure, so one entry means the load failed here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(1, ShadowLog.getLogsForTag("AdManager").size)
    }

    @Test
    fun videoScreenShowsTheHouseAdWhenItsBannerFails() {
        val intent = Intent(app, PlayVideoActivity::class.java).putExtra("name", "vid_bun")
        val controller = Robolectric.buildActivity(PlayVideoActivity::class.java, intent).create()
        val houseAd = controller.get().findViewById<View>(R.id.ad)
        // The house ad is hidden after create. Only resuming, showing and idling the screen lets
        // the failed banner reveal it.
        assertEquals(View.GONE, houseAd.visibility)
        controller.start().resume().visible()
        idle()
        assertEquals(View.VISIBLE, houseAd.visibility)
    }
}
