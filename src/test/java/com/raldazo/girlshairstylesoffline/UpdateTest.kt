/*
 * Robolectric tests of how MainActivity handles in-app updates through UpdateManager. Each test
 * seeds the manager that freshStore returns, starts the activity with startMain, and then checks
 * three things: what the activity launched for result, which toasts it showed, and whether a
 * snackbar offers INSTALL. updateAvailability decides whether the update flow is launched, and
 * installStatus decides whether the install action appears. The installStatus setter calls every
 * registered InstallStateListener, so a test can change it after start-up and watch the activity
 * react.
 */
package com.raldazo.girlshairstylesoffline

import android.app.Activity
import android.widget.TextView
import appupdate.UpdateInfo
import appupdate.UpdateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.google.android.material.R as MaterialR

@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    private fun MainActivity.installAction(): TextView? = findViewById(MaterialR.id.snackbar_action)

    private fun assertInstallShownAndCompletes(activity: MainActivity, store: UpdateManager) {
        idle()
        val action = activity.installAction()!!
        assertEquals("INSTALL", action.text)
        // A click must reach the manager, because INSTALLING is the status that
        // UpdateManager.completeUpdate sets.
        action.performClick()
        assertEquals(UpdateInfo.INSTALLING, store.installStatus)
    }

    @Test
    fun noUpdateNoFlowNoNotice() {
        freshStore()
        val activity = startMain().get()
        // UPDATE_NOT_AVAILABLE is the manager's default, so nothing is launched for result and no
        // snackbar with an action appears.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertNull(activity.installAction())
    }

    @Test
    fun availableUpdateStartsTheFlexibleFlowAndToastsItsResult() {
        freshStore().updateAvailability = UpdateInfo.UPDATE_AVAILABLE
        val activity = startMain().get()
        val flow = shadowOf(activity).nextStartedActivityForResult
        assertEquals(999, flow.requestCode)
        val toasts = mapOf(
            Activity.RESULT_OK to "App download starts...",
            Activity.RESULT_CANCELED to "App download canceled.",
            1 to "App download failed."
        )
        // Every result goes to the one flow intent: RESULT_OK (-1), RESULT_CANCELED (0) and 1 each
        // replace the latest toast with their own text.
        for ((code, text) in toasts) {
            shadowOf(activity).receiveResult(flow.intent, code, null)
            assertEquals(text, ShadowToast.getTextOfLatestToast())
        }
        ShadowToast.reset()
        // After the reset, any other code, here 7, must show no toast at all.
        shadowOf(activity).receiveResult(flow.intent, 7, null)
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun updateUnderWayIsResumed() {
        freshStore().updateAvailability = UpdateInfo.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
        val activity = startMain().get()
        assertEquals(999, shadowOf(activity).nextStartedActivityForResult.requestCode)
        // nextStartedActivityForResult takes each launch off Robolectric's queue, so null here
        // proves the flow was launched exactly once.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun downloadedUpdateOffersInstallOnResume() {
        val store = freshStore()
        // This is set before start, so the INSTALL action has to come from the status the activity
        // reads when it asks for the update info.
        store.installStatus = UpdateInfo.DOWNLOADED
        assertInstallShownAndCompletes(startMain().get(), store)
    }

    @Test
    fun downloadFinishingWhileShownOffersInstall() {
        val store = freshStore()
        val activity = startMain().get()
        assertNull(activity.installAction())
        // This is set while the activity runs, and the setter notifies registered listeners, so
        // the action appearing proves the activity registered one.
        store.installStatus = UpdateInfo.DOWNLOADED
        assertInstallShownAndCompletes(activity, store)
    }
}
