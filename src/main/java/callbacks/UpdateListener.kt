/*
 * Hears every install state change but reacts only to DOWNLOADED, by asking the activity to show
 * its install snackbar.
 */
package callbacks

import appupdate.InstallStateListener
import appupdate.UpdateInfo
import com.raldazo.girlshairstylesoffline.MainActivity

/** Offers to install the update once it is downloaded. */
class UpdateListener(private val activity: MainActivity) : InstallStateListener {
    override fun onStateUpdate(installStatus: Int) {
        if (installStatus == UpdateInfo.DOWNLOADED) {
            activity.showInstallSnackbar()
        }
    }
}
