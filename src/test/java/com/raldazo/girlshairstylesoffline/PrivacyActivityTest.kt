/*
 * Checks that the privacy screen loads its policy page from the app's own assets and that the back
 * icon finishes it. The asset listing shows that the page the web view loads is really bundled.
 */
package com.raldazo.girlshairstylesoffline

import android.view.View
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyActivityTest {
    @Test
    fun showsTheBundledPolicyAndClosesOnBack() {
        val activity = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        val webView = activity.findViewById<WebView>(R.id.txtInformtation)
        assertEquals("file:///android_asset/privacyPolicy.html", shadowOf(webView).lastLoadedUrl)
        assertTrue(app.assets.list("")!!.contains("privacyPolicy.html"))
        activity.findViewById<View>(R.id.ic_back).performClick()
        assertTrue(activity.isFinishing)
    }
}
