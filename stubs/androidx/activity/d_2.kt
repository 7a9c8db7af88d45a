// Stand-in for the runnable the Media3 player posts on release (kind 8: release the analytics collector).
package androidx.activity

import j1.x_2

class d_2(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        if (kind == 8) (target as x_2).released = true
    }
}
