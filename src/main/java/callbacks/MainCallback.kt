/*
 * Each kind casts the result to the type it expects, so a result of another type throws
 * ClassCastException; a kind other than 0, 1 or 2 does nothing. Both update kinds act on exactly
 * one status value and ignore every other.
 */
package callbacks

import android.content.Intent
import appupdate.UpdateInfo
import com.raldazo.girlshairstylesoffline.MainActivity
import com.raldazo.girlshairstylesoffline.Model.HairstyleModel
import com.raldazo.girlshairstylesoffline.PlayVideoActivity

/**
 * One-argument callback of the main screen. 0: an update check's answer, offer to install a downloaded
 * update; 1: an update check's answer, resume an update flow already under way; 2: a tapped hairstyle,
 * play its video.
 */
class MainCallback(private val activity: MainActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> if ((result as UpdateInfo).installStatus == UpdateInfo.DOWNLOADED) {
                activity.showInstallSnackbar()
            }
            1 -> if ((result as UpdateInfo).updateAvailability == UpdateInfo.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                activity.appUpdateManager.startUpdateFlowForResult(
                    result, UpdateInfo.FLEXIBLE, activity, activity.downloadRequestCode
                )
            }
            // The video screen gets the hairstyle's vid under the name extra. For example, the
            // second hairstyle of the party filter in the tests sends vid_curls.
            2 -> activity.startActivity(
                Intent(activity, PlayVideoActivity::class.java).putExtra("name", (result as HairstyleModel).vid)
            )
        }
    }
}
