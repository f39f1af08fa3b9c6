package app.flow

import execution.ExecutionContext

import kotlin.coroutines.Continuation

/**
 * Resumes [delegate] while reporting [context] as its own.
 */
class ContextContinuation(
    @JvmField val delegate: Continuation<Any?>,
    override val context: ExecutionContext
) : Continuation<Any?> {

    override fun resumeWith(result: Result<Any?>) {
        delegate.resumeWith(result)
    }
}
