/*
 * Logs a warning under the FailureListener tag with the kind and the failure message, and does not
 * retry.
 */
package listeners

import android.util.Log
import consent.ConsentInfo

/** Logs a failed consent update. */
class FailureListener(private val kind: Int) : ConsentInfo.FailureListener {
    override fun onConsentInfoUpdateFailure(message: String) {
        Log.w("FailureListener", "Consent update failed ($kind): $message")
    }
}
