/*
 * The two public constructors differ only in argument order, and that order decides whether the
 * button exits. (activity, dialog) opens this app's store page and leaves the dialog showing.
 * (dialog, activity) dismisses the dialog before finishing the activity.
 */
package callbacks

import android.app.Activity
import android.app.Dialog
import android.view.View

/** The exit dialog's buttons: (activity, dialog) rates the app, (dialog, activity) leaves it. */
class ExitDialogClickListener private constructor(
    private val activity: Activity,
    private val dialog: Dialog,
    private val exit: Boolean
) : View.OnClickListener {
    constructor(activity: Activity, dialog: Dialog) : this(activity, dialog, false)
    constructor(dialog: Dialog, activity: Activity) : this(activity, dialog, true)

    override fun onClick(view: View?) {
        if (exit) {
            dialog.dismiss()
            activity.finish()
        } else {
            openStorePage(activity)
        }
    }
}
