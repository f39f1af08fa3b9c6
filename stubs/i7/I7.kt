// Stand-ins for kotlinx's CompletableDeferred (o_2), Deferred (d0_2) and its builders facade (a0_2).
package i7

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.selects.SelectClause1
import kotlinx.coroutines.withContext

class o_2(deferred: CompletableDeferred<Any?> = CompletableDeferred()) : CompletableDeferred<Any?> by deferred {
    fun z(k: Continuation<Any?>): Any? = (suspend { await() }).startCoroutineUninterceptedOrReturn(k)

    fun S(value: Any?): Boolean = complete(value)
}

class d0_2(deferred: Deferred<Any?>) : Deferred<Any?> by deferred {
    fun l(): SelectClause1<Any?> = onAwait
}

// The mask arguments are the default-argument masks of the compiled calls.
object a0_2 {
    fun q(scope: CoroutineScope, context: CoroutineContext): CoroutineContext = scope.newCoroutineContext(context)

    fun x(context: CoroutineContext, block: n1.n_2, k: Continuation<Any?>): Any? = (suspend { withContext(context) { block(this) } }).startCoroutineUninterceptedOrReturn(k)

    /**
     * The mask is ignored here, unlike a compiled default-argument call, so only a null start or
     * context picks the default.
     */
    fun p(scope: CoroutineScope, start: CoroutineStart?, block: h2.b_2, mask: Int): Job = scope.launch(start = start ?: CoroutineStart.DEFAULT) { block(this) }

    fun c(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: h2.b_2, mask: Int): d0_2 =
        d0_2(scope.async(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) { block(this) })

    fun n(scope: CoroutineScope): Boolean = scope.isActive
}
