// Stand-in for Media3's analytics collector: `G` is its handler; the player's release posts its own.
package j1

import android.os.Handler
import android.os.Looper

class x_2(looper: Looper) {
    val G = e1.z_2(Handler(looper))
    var released = false
}
