// Stand-in for a renamed Kotlin suspend lambda wrapping a DataStore transform.
package transform

import kotlin.coroutines.Continuation

class TransformLambda(
    private val transform: suspend (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? = transform(value)
}
