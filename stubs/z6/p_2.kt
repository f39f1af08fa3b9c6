// Stand-in for Kotlin's Function2: invoke is e, so kotlinx can start the lambdas as suspend functions.
package z6

interface p_2 : Function2<Any?, Any?, Any?> {
    fun e(a: Any?, b: Any?): Any?

    override fun invoke(a: Any?, b: Any?): Any? = e(a, b)
}
