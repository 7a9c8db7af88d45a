// Stand-in for the snackbar's action listener: runs the action, then dismisses the snackbar.
package adapter

import android.view.View
import notice.BottomNotice

class ActionClickListener(
    private val snackbar: BottomNotice, private val kind: Int, private val listener: View.OnClickListener
) : View.OnClickListener {
    override fun onClick(view: View) {
        listener.onClick(view)
        // This dismisses as a manual dismissal, whereas Snackbar's own action dismisses with
        // DISMISS_EVENT_ACTION.
        snackbar.snackbar.dismiss()
    }
}
