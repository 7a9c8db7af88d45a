// Stand-in for Media3's media sources and shuffle order, under the short names PlayVideoActivity uses.
package o1

import b1.q0_2
import java.util.Random

/** A media source of one item; `Factory.a` makes one. */
open class a_2(val mediaItem: q0_2) {
    object Factory {
        fun a(item: q0_2): Any = a_2(item)
    }
}

/** The masking source that the playlist holds around a source. */
class t_2(val mediaSource: a_2, val useLazyPreparation: Boolean) : a_2(mediaSource.mediaItem)

/** Shuffle order: `b` the indices, `a` its random; `a(n)` adds n entries. */
class z0_2(val b: IntArray, val a: Random) {
    fun a(insertionCount: Int) = z0_2(IntArray(b.size + insertionCount) { it }, Random(a.nextLong()))
}
