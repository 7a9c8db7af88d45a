/*
 * Keeps at most one loaded interstitial in a shared field. Each load replaces it with the new ad
 * on success, or with null on failure. A failure's message is logged under the AdManager tag.
 */
package ads

import adsapi.AdRequestData
import android.util.Log
import base.RequestBuilder
import com.google.android.gms.ads.InterstitialAd

/** Holds the preloaded interstitial, null until one has loaded. */
object AdManager {
    var interstitialAd: InterstitialAd? = null

    fun loadInterstitialAd() {
        InterstitialAd.load(AdRequestData(RequestBuilder(24)), object : InterstitialAd.LoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
            }

            override fun onAdFailedToLoad(message: String) {
                interstitialAd = null
                Log.d("AdManager", message)
            }
        })
    }
}
