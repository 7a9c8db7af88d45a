// Stand-in for the ads SDK's banner view, listener and interstitial. There is no ad network here:
// every request is answered with a failure, as on a device that is offline.
package com.google.android.gms.ads

import adsapi.AdRequestData
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout

const val NO_FILL = "No ad to show: the ads stand-in has no network"

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(message: String) {}
}

/** The banner: `b` loads a request, `a` destroys it. */
class AdView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var adListener: AdListener? = null
    var requests = 0
        private set

    fun setAdListener(listener: AdListener) {
        adListener = listener
    }

    fun b(request: AdRequestData) {
        requests++
        Handler(Looper.getMainLooper()).post { adListener?.onAdFailedToLoad(NO_FILL) }
    }

    fun a() {
        adListener = null
        removeAllViews()
    }
}

class InterstitialAd private constructor() {
    abstract class LoadCallback {
        open fun onAdLoaded(ad: InterstitialAd) {}
        open fun onAdFailedToLoad(message: String) {}
    }

    companion object {
        /**
         * The failure reaches the callback synchronously, inside load, whereas the ads SDK
         * delivers its result later on the main thread.
         */
        fun load(request: AdRequestData, callback: LoadCallback) = callback.onAdFailedToLoad(NO_FILL)
    }
}
