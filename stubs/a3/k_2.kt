// Stand-in for kotlinx's merged flow operators: dropWhile, onStart (kind 27) and onCompletion (kind 26).
package a3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

@Suppress("UNCHECKED_CAST")
class k_2 private constructor(flow: Flow<Any?>) : l7.g_2, Flow<Any?> by flow {
    constructor(flow: l7.g_2, predicate: Any?) : this(flow.dropWhile(predicate as suspend (Any?) -> Boolean))

    constructor(kind: Int, x: Any?, y: Any?) : this(
        when (kind) {
            27 -> (y as Flow<Any?>).onStart(x as suspend FlowCollector<Any?>.() -> Unit)
            else -> (x as Flow<Any?>).onCompletion(y as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
        }
    )
}
