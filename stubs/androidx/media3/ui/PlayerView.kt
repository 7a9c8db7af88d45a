// Stand-in for Media3's player view: a plain frame that holds the player it shows.
package androidx.media3.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import i1.d0_2

class PlayerView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var player: d0_2? = null
}
