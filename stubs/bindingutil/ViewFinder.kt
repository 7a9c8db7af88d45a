// Stand-in for view binding's child lookup.
package bindingutil

import android.view.View

object ViewFinder {
    fun findChild(view: View, id: Int): View? = view.findViewById(id)
}
