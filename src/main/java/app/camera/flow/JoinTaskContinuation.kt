/*
 * Returns Unit for any value passed in; captured must be a Ref.ObjectRef, or the cast throws.
 */
package app.camera.flow

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * id 4: the running job has finished, so the captured reference to it is cleared.
 */
class JoinTaskContinuation(private val captured: Any?, completion: Continuation<*>?, id: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? {
        (captured as Ref.ObjectRef<Any?>).element = null
        return Unit
    }
}
