/*
 * Opens the store page for the context's package, then saves done = true with apply and dismisses
 * the dialog. Once done is saved, the main screen's tests expect the rate dialog not to return on
 * resume.
 */
package callbacks

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.view.View

/** The rate dialog's image (0) and rate button (1): opens the store page and marks the rating done. */
class RateClickListener(
    private val activity: Activity,
    private val context: Context,
    private val editor: SharedPreferences.Editor,
    private val dialog: Dialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        openStorePage(activity, context.packageName)
        editor.putBoolean("done", true)
        editor.apply()
        dialog.dismiss()
    }
}
