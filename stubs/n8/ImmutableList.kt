// Stand-in for the immutable list the Media3 player takes: `l0_2.t` makes a list of one, `C` is its size.
package n8

class d1_2(private val items: List<Any?>) {
    val C get() = items.size
    fun get(index: Int) = items[index]
}

object l0_2 {
    fun t(item: Any?) = d1_2(listOf(item))
}
