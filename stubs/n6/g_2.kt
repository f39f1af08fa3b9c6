// Stand-in for Kotlin's ArrayDeque, untyped.
package n6

class g_2(private val items: ArrayDeque<Any?> = ArrayDeque()) : MutableList<Any?> by items {
    override fun toString(): String = items.toString()
}
