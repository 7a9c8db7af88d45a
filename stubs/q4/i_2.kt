// Stand-in for the ads SDK's start-up call: starts the ads stand-in once.
package q4

import adsclient.AdsClient
import adsclient.InitListener
import adsclient.MobileAdsSettingManager
import android.content.Context

object i_2 {
    fun r(context: Context) {
        val settingManager = MobileAdsSettingManager.getInstance()
        synchronized(settingManager.stateLock) {
            if (settingManager.isInitializing || settingManager.isInitialized) return
            settingManager.isInitializing = true
        }
        synchronized(settingManager.settingLock) {
            settingManager.prepareClient(context)
            (settingManager.client as AdsClient).setInitListener(InitListener(settingManager))
            settingManager.initializeOnCurrentThread(context)
        }
    }
}
