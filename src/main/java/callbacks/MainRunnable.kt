/*
 * Kind 0 parses the bundled hairstyles.json asset with Gson, closing the reader through use. It
 * then posts the field update and the grid refresh together to the main handler, so both run on
 * the main thread in that order. Kind 2 starts a load only while AdManager holds no ad, so running
 * it again keeps an ad that is ready.
 */
package callbacks

import ads.AdManager
import com.google.gson.Gson
import com.raldazo.girlshairstylesoffline.HairstyleListType
import com.raldazo.girlshairstylesoffline.MainActivity
import com.raldazo.girlshairstylesoffline.Model.HairstyleModel

/**
 * 0: reads the bundled hairstyle list and shows it on the main thread; 2: preloads an interstitial when
 * none is held.
 */
class MainRunnable(private val activity: MainActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val list: MutableList<HairstyleModel> = activity.assets.open("hairstyles.json").reader().use {
                    Gson().fromJson(it, HairstyleListType().type)
                }
                activity.mainHandler.post {
                    activity.hairStyleList = list
                    activity.showHairstyles(list)
                }
            }
            2 -> if (AdManager.interstitialAd == null) AdManager.loadInterstitialAd()
        }
    }
}
