// Stand-in for the ads SDK's start-up: the settings manager, its client and its flags. Start-up
// needs no network: the client reports itself initialized to its listener.
package adsclient

import adsapi.RequestSettings
import android.content.Context
import com.google.android.gms.internal.ads.tk

class MobileAdsSettingManager private constructor() {
    val stateLock = Any()
    val settingLock = Any()
    var isInitializing = false
    var isInitialized = false
    var client: Any? = null
    val requestConfiguration: Any = RequestSettings()

    fun prepareClient(context: Context) {
        if (client == null) client = AdsClient(context.applicationContext ?: context)
    }

    fun initializeOnCurrentThread(context: Context) = (client as AdsClient).initialize()

    companion object {
        private val instance = MobileAdsSettingManager()
        fun getInstance() = instance
    }
}

class AdsClient(val context: Context) {
    private var initListener: InitListener? = null
    var creator: tk? = null
    var parcel: RequestConfigurationParcel? = null

    fun setInitListener(listener: InitListener) {
        initListener = listener
    }

    fun setAdapterCreator(creator: tk) {
        this.creator = creator
    }

    fun setRequestConfiguration(parcel: RequestConfigurationParcel) {
        this.parcel = parcel
    }

    fun initialize() = initListener?.onInitialized()
}

class InitListener(private val settingManager: MobileAdsSettingManager) {
    fun onInitialized() = synchronized(settingManager.stateLock) {
        settingManager.isInitializing = false
        settingManager.isInitialized = true
    }
}

class InitializeRunnable(
    private val settingManager: MobileAdsSettingManager, private val context: Context, private val path: Int
) : Runnable {
    override fun run() {
        synchronized(settingManager.settingLock) { settingManager.initializeOnCurrentThread(context) }
    }
}

class RequestConfigurationParcel(val settings: RequestSettings)

class FlagRegistry {
    val flags = HashMap<String, Any>()

    companion object {
        val instance = FlagRegistry()
    }
}
