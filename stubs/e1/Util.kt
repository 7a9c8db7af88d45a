// Stand-in for Media3's utilities, under the short names PlayVideoActivity uses.
package e1

import android.os.Build
import android.os.Handler
import android.os.Message
import android.util.Log

/** `a` the SDK level, `e` the device, `F` milliseconds to microseconds (C.TIME_UNSET stays). */
object c0_2 {
    val a = Build.VERSION.SDK_INT
    val e = "${Build.DEVICE}, ${Build.MODEL}, ${Build.MANUFACTURER}, $a"
    fun F(timeMs: Long) = if (timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE) timeMs else timeMs * 1000
}

/** Log: `f` is info. */
object p_2 {
    fun f(tag: String, message: String) = Log.i(tag, message)
}

/** A handler: `a(what, obj)` makes a message that `a()` sends, `c` posts. */
class z_2(val a: Handler) {
    fun a(what: Int, obj: Any?) = Msg(a.obtainMessage(what, obj))
    fun c(runnable: Runnable) = a.post(runnable)

    class Msg(private val message: Message) {
        fun a() = message.sendToTarget()
    }
}
