/*
 * Closes the rate dialog. For kind 1 it first saves later = true through the given editor with
 * apply, which writes in the background; any other kind only dismisses.
 */
package callbacks

import android.app.Dialog
import android.content.SharedPreferences
import android.view.View

/** The rate dialog's close (0) and later (1) buttons; later stops the dialog from showing again. */
class DismissClickListener(
    private val editor: SharedPreferences.Editor,
    private val dialog: Dialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 1) {
            editor.putBoolean("later", true)
            editor.apply()
        }
        dialog.dismiss()
    }
}
