/*
 * Each listener drops its event when its check fails. There is no initAds call while adsInitStatus
 * forbids requests, and no update flow unless the update is both available and allowed as
 * flexible. onSuccess casts its result to UpdateInfo, and the flow it starts uses the activity's
 * downloadRequestCode, the same code MainCallback uses when it resumes a flow.
 */
package callbacks

import appupdate.UpdateInfo
import com.raldazo.girlshairstylesoffline.MainActivity
import consent.ConsentInfo
import tasks.PendingTask

/**
 * The consent update's success listener (starts the ads when they may be requested) and the update
 * check's listener (starts the flexible update flow when an update is available).
 */
class MainTaskListener(private val activity: MainActivity) : ConsentInfo.SuccessListener, PendingTask.SuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        if (activity.adsInitStatus.canRequestAds()) {
            activity.initAds()
        }
    }

    override fun onSuccess(result: Any?) {
        val info = result as UpdateInfo
        if (info.updateAvailability == UpdateInfo.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(UpdateInfo.FLEXIBLE)) {
            activity.appUpdateManager.startUpdateFlowForResult(
                info, UpdateInfo.FLEXIBLE, activity, activity.downloadRequestCode
            )
        }
    }
}
