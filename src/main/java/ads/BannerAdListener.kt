/*
 * Switches the activity's ad view on each banner outcome. It is hidden after a load and shown
 * after a failure, so a later successful load hides it again.
 */
package ads

import android.app.Activity
import android.view.View
import com.google.android.gms.ads.AdListener
import com.raldazo.girlshairstylesoffline.R

/** The video screen's banner: when it fails, the house-ad image shows in its place. */
class BannerAdListener(private val activity: Activity) : AdListener() {
    override fun onAdLoaded() {
        activity.findViewById<View>(R.id.ad).visibility = View.GONE
    }

    override fun onAdFailedToLoad(message: String) {
        activity.findViewById<View>(R.id.ad).visibility = View.VISIBLE
    }
}
