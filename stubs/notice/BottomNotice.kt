// Stand-in for the snackbar the update notice is built from: hands on to material's Snackbar.
package notice

import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar

class BottomNotice private constructor(val snackbar: Snackbar) {
    val view get() = snackbar.view as ViewGroup
    var hasAction = false

    fun show() = snackbar.show()

    companion object {
        fun make(view: View?) =
            BottomNotice(Snackbar.make(view!!, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE))
    }
}
