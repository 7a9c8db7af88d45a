// Stand-in for the Media3 player engine (ExoPlayer and its internal player), under the short names
// through which PlayVideoActivity spells out its work. It decodes and renders nothing: it keeps the
// playlist that message 17 sets, the playback parameters, play-when-ready and the state, and it
// releases when asked.
package i1

import android.content.Context
import android.media.AudioTrack
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Surface
import o1.a_2
import o1.t_2
import o1.z0_2
import java.util.Random

/** ExoPlayer.Builder: `t` is set once a player is built from it. */
class p_2(val context: Context) {
    var t = false
}

/** The player. */
class d0_2(builder: p_2) {
    private val looper = builder.context.mainLooper
    var L = z0_2(IntArray(0), Random())
    var f0 = a1_2(e1_2(ArrayList(), L), a1_2.PeriodId(null), 1, b1.a1_2(1f, 1f))
    val q = a_2.Factory
    val o = ArrayList<b0_2>()
    val p = true
    val F = false
    var G = 0
    val k = Internal(looper)
    val A = d_2()
    val z = Switch()
    val B = Switch()
    val C = Switch()
    val h = Switch()
    val l = ListenerSet()
    val i = e1.z_2(Handler(looper))
    val r: Any = j1.x_2(looper)
    val t: Any = r1.g_2().also { it.b.listeners.add(r) }
    var O: AudioTrack? = null
    var Q: Surface? = null
    var a0 = d1.c_2.B

    fun X() = check(Looper.myLooper() == looper) { "Player is accessed on the wrong thread" }
    fun A(info: a1_2) = maxOf(0, info.a.o.indexOfFirst { it.uid == info.b.a })
    fun C() = f0.e
    fun w() = x(f0)
    fun x(info: a1_2) = info.r / 1000
    fun I(timeline: e1_2, windowIndex: Int, positionMs: Long): Pair<Any?, Long> =
        Pair(timeline.o.getOrNull(windowIndex)?.uid, e1.c0_2.F(positionMs).coerceAtLeast(0))
    fun H(info: a1_2, timeline: e1_2, position: Pair<Any?, Long>) =
        info.copy(a = timeline, b = a1_2.PeriodId(position.first), r = position.second)
    fun U(info: a1_2, vararg reasons: Any) { f0 = info }
    fun O(parameters: b1.a1_2) { f0 = f0.copy(n = parameters) }
    fun T(playerCommand: Int, reason: Int, playWhenReady: Boolean) {
        f0 = f0.copy(playWhenReady = playWhenReady && playerCommand != -1)
    }
    fun K() {}
    fun M() {}
}

/** Playback info: timeline `a`, period id `b`, state `e`, parameters `n`, positions `p` `q` `r`. */
data class a1_2(
    val a: e1_2, val b: PeriodId, val e: Int, val n: b1.a1_2, val playWhenReady: Boolean = false,
    val o: Boolean = false, var p: Long = 0, var q: Long = 0, val r: Long = 0
) {
    class PeriodId(val a: Any?)
    fun g(state: Int) = copy(e = state)
    fun a() = copy(o = false)
    fun b(periodId: PeriodId) = copy(b = periodId)
}

/** A playlist entry as the player keeps it: its uid and its source. */
class b0_2(val uid: Any, val source: t_2)

/** A playlist entry as it is sent to the internal player. */
class y0_2(source: a_2, useLazyPreparation: Boolean) {
    val a = t_2(source, useLazyPreparation)
    val b = Any()
}

/** The playlist timeline: `F` windows, `q()` empty, `b()` the first window. */
class e1_2(holders: List<b0_2>, private val shuffleOrder: z0_2) {
    val o = ArrayList(holders)
    val F get() = o.size
    fun q() = o.isEmpty()
    fun b(shuffleModeEnabled: Boolean) = if (q()) -1 else if (shuffleModeEnabled) shuffleOrder.b[0] else 0
}

/** The message that sets the playlist. */
class g0_2(val holders: List<y0_2>, val shuffleOrder: z0_2, val windowIndex: Int, val positionUs: Long)

/** Audio focus: `e` asks for it and answers 1 (play) or -1 (do not play), `a` gives it up. */
class d_2 {
    var c: Any? = null
    var focused = false
    fun e(playbackState: Int, playWhenReady: Boolean): Int {
        focused = playWhenReady && playbackState != 1
        return if (playWhenReady) 1 else -1
    }
    fun a() { focused = false }
}

/** A wake lock, wifi lock, noisy-audio receiver or track selector of the player: on or off. */
class Switch {
    var on = false
    fun f(on: Boolean) { this.on = on }
    fun l(on: Boolean) { this.on = on }
    fun a() { on = false }
}

/** The player's listener events: queued, then flushed. */
class ListenerSet {
    val queued = ArrayList<Any>()
    fun l(event: Int, payload: Any) { queued.add(event to payload) }
    fun k() = queued.clear()
}

/** The internal player: handles its messages on the player's looper; 17 sets the playlist. */
class Internal(looper: Looper) : Handler.Callback {
    val G = e1.z_2(Handler(looper, this))
    var playlist: List<y0_2> = emptyList()
    var released = false

    override fun handleMessage(message: Message): Boolean {
        if (message.what == 17) playlist = (message.obj as g0_2).holders
        return true
    }

    fun A(): Boolean {
        released = true
        G.a.removeCallbacksAndMessages(null)
        return true
    }
}
