// Stand-in for the consent SDK's update request: it succeeds and tells the success listener.
package runnables

import android.app.Activity
import consent.ConsentInfo
import consentparams.RequestParameters

class ConsentUpdateRunnable(
    private val requester: ConsentInfo.Requester,
    private val activity: Activity,
    private val params: RequestParameters,
    private val successListener: ConsentInfo.SuccessListener,
    private val failureListener: ConsentInfo.FailureListener,
    private val kind: Int
) : Runnable {
    override fun run() {
        synchronized(requester.info.lock) { requester.info.requestInProgress = false }
        // failureListener is never called here, whereas the consent SDK reports failed requests
        // through it.
        successListener.onConsentInfoUpdateSuccess()
    }
}
