// Stand-in for the store's in-app update service. There is no store here: it answers "no update
// available" unless a test's own call sets updateAvailability or installStatus.
package appupdate

import android.app.Activity
import android.content.Context
import android.content.Intent
import tasks.PendingTask

class UpdateManager(private val context: Context) {
    var updateAvailability = UpdateInfo.UPDATE_NOT_AVAILABLE
    var installStatus = UpdateInfo.UNKNOWN
        set(value) {
            field = value
            listeners.forEach { it.onStateUpdate(value) }
        }
    private val listeners = ArrayList<InstallStateListener>()

    fun requestInfo() = PendingTask(UpdateInfo(updateAvailability, installStatus))

    fun registerListener(listener: InstallStateListener) {
        listeners.add(listener)
    }

    fun unregisterListener(listener: InstallStateListener) {
        listeners.remove(listener)
    }

    /** The store's own screen would take over; here it is an intent that nothing answers. */
    fun startUpdateFlowForResult(info: UpdateInfo, updateType: Int, activity: Activity, requestCode: Int): Boolean {
        if (!info.isUpdateTypeAllowed(updateType)) return false
        activity.startActivityForResult(Intent(ACTION_UPDATE_FLOW).setPackage(context.packageName), requestCode)
        return true
    }

    fun completeUpdate() {
        // This only records INSTALLING and tells the listeners, whereas the store's library
        // installs the download and restarts the app.
        installStatus = UpdateInfo.INSTALLING
    }

    companion object {
        const val ACTION_UPDATE_FLOW = "appupdate.UPDATE_FLOW"
    }
}

class UpdateInfo(val updateAvailability: Int, val installStatus: Int) {
    /**
     * updateType is ignored here, whereas the store library's update info answers for each update
     * type.
     */
    fun isUpdateTypeAllowed(updateType: Int) = updateAvailability != UPDATE_NOT_AVAILABLE

    companion object {
        const val UNKNOWN = 0
        const val UPDATE_NOT_AVAILABLE = 1
        const val UPDATE_AVAILABLE = 2
        const val DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS = 3
        const val INSTALLING = 5
        const val DOWNLOADED = 11
        const val FLEXIBLE = 0
    }
}

fun interface InstallStateListener {
    fun onStateUpdate(installStatus: Int)
}
