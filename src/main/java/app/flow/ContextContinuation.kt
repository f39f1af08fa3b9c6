/*
 * Forwards each result, value or failure, straight to delegate; only the reported context differs
 * from the delegate's.
 */
package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Resumes [delegate] while reporting [context] as its own.
 */
class ContextContinuation(
    @JvmField val delegate: Continuation<Any?>,
    override val context: CoroutineContext
) : Continuation<Any?> {

    override fun resumeWith(result: Result<Any?>) {
        delegate.resumeWith(result)
    }
}
