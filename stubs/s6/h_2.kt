// Stand-in for Kotlin's SuspendLambda: a resume runs m again, through the context's interceptor, and hands the outcome to the completion.
package s6

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class h_2(arity: Int, completion: Continuation<*>?) : Continuation<Any?> {
    @Suppress("UNCHECKED_CAST")
    private val completion: Continuation<Any?>? = completion as Continuation<Any?>?

    // The completion's context; a template built without one has none.
    override val context: CoroutineContext
        get() = completion!!.context

    abstract fun h(value: Any?, completion: Continuation<*>?): Continuation<*>

    abstract fun m(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val interceptor: ContinuationInterceptor? = context[ContinuationInterceptor]
        // Resumes pass the interceptor here, whereas Kotlin's BaseContinuationImpl runs
        // invokeSuspend at once on the caller's thread.
        if (interceptor == null) step(result) else interceptor.interceptContinuation(Continuation(context, ::step)).resumeWith(result)
    }

    private fun step(result: Result<Any?>) {
        // m takes the raw value: the value itself, or the failure that kotlin.a_2.b throws.
        val outcome: Result<Any?> = runCatching { m(result.fold({ it }, kotlin.a_2::f)) }
        if (outcome.getOrNull() !== COROUTINE_SUSPENDED) completion!!.resumeWith(outcome)
    }
}
