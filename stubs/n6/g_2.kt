// Stand-in for Kotlin's ArrayDeque, untyped.
package n6

class g_2 : MutableList<Any?> by ArrayDeque()
