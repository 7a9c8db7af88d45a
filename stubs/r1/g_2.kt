// Stand-in for Media3's bandwidth meter: `b` dispatches its events, `K` removes a listener.
package r1

class g_2 {
    val b = Dispatcher()

    class Dispatcher {
        val listeners = ArrayList<Any>()
        fun K(listener: Any) = listeners.remove(listener)
    }
}
