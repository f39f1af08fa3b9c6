package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import threads.ThreadState

import tokens.Marker

@JvmField
val EMPTY_CONTINUATIONS = arrayOfNulls<Continuation<*>>(0)

@JvmField
val NULL_TOKEN = Marker(4, "NULL")

/**
 * Runs [block] with [value] on a continuation bound to [context]; the thread state
 * set up for [context] is restored as soon as the block first suspends, completes or fails.
 */
suspend fun collectScoped(
    context: CoroutineContext,
    value: Any?,
    countOrElement: Any?,
    block: suspend (Any?) -> Any?
): Any? {
    return suspendCoroutineUninterceptedOrReturn { continuation ->
        // The finally also runs when the block first suspends, so this thread's state is restored
        // before control returns to the caller.
        val previous = ThreadState.update(context, countOrElement)
        try {
            block.startCoroutineUninterceptedOrReturn(value, ContextContinuation(continuation, context))
        } finally {
            ThreadState.restore(context, previous)
        }
    }
}
