// Stand-ins for Kotlin's array-as-collection and list add.
package stdcoll

class ArrayCollection<T>(private val values: Array<T>) : AbstractCollection<T>() {
    override val size get() = values.size
    override fun iterator() = values.iterator()
}

object ListOps {
    fun <T> append(item: T, list: ArrayList<T>): ArrayList<T> {
        list.add(item)
        return list
    }
}
