// Stand-in for the checks the Media3 player uses: `s` a state, `u` a non-null reference.
package va

object r_2 {
    fun s(expression: Boolean) = check(expression)
    fun <T> u(reference: T?): T = checkNotNull(reference)
}
