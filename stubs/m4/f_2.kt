// Stand-in for Kotlin's error helpers: o is error(message), b a when without a matching branch.
package m4

object f_2 {
    fun o(message: String) {
        throw IllegalStateException(message)
    }

    fun b() {
        throw NoWhenBranchMatchedException()
    }
}
