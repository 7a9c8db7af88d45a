/*
 * Builds store links from a package name and routes main-screen clicks by kind. openStorePage
 * appends the package to the store's web details address and hands it to MainActivity.openUrl, so
 * rate-us and the house ad differ only in the package. Kind 3 asks the update manager to finish
 * installing a downloaded update, and an unknown kind does nothing.
 */
package callbacks

import android.app.Activity
import android.content.Intent
import android.view.View
import com.raldazo.girlshairstylesoffline.MainActivity
import com.raldazo.girlshairstylesoffline.PrivacyActivity

/** The house ad's app, as Off_Vid_Activity's banner opens it. */
const val HOUSE_AD_PACKAGE = "com.nialart.nailtutorials"

/** Opens the store page of an app, this one unless another is named. */
fun openStorePage(activity: Activity, packageName: String = activity.packageName) =
    MainActivity.openUrl(activity, "https://play.google.com/store/apps/details?id=$packageName")

/** Main screen clicks. 0: rate-us, 1: privacy policy, 2: house ad, 3: install the downloaded update. */
class MainClickListener(private val activity: MainActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> openStorePage(activity)
            1 -> activity.startActivity(Intent(activity, PrivacyActivity::class.java))
            2 -> openStorePage(activity, HOUSE_AD_PACKAGE)
            3 -> activity.appUpdateManager.completeUpdate()
        }
    }
}
