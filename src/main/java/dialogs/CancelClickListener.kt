/*
 * Dismisses the dialog it was built with on any click, whatever the view.
 */
package dialogs

import android.app.Dialog
import android.view.View

/** Closes a dialog. */
class CancelClickListener(private val kind: Int, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View?) = dialog.dismiss()
}
