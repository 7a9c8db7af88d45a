// Stand-in for Media3's common classes, under the short names PlayVideoActivity uses.
package b1

import android.net.Uri

/** Playback parameters: speed and pitch `A`. */
class a1_2(val speed: Float, val A: Float)

/** Media item builder: `b` is the uri. */
class d0_2 {
    var b: Uri? = null
    fun a() = q0_2(b)
}

/** A media item and its uri. */
class q0_2(val b: Uri?)

/** The start position lies outside the timeline. */
class b0_2 : IllegalStateException()

/** A player event, by its kind. */
class q1_2(val kind: Int)

/** Media library info: `b` names the registered modules. */
object r0_2 {
    var b = "media3.common, media3.exoplayer"
}
