// Stand-in for Kotlin's CharSequence.contains.
package stdtext

object TextOps {
    fun contains(text: CharSequence, other: CharSequence) = text.contains(other)
}
