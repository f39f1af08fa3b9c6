package app.camera.flow

import kotlin.coroutines.Continuation

/**
 * Merged lambdas: id 3 skips DataStore data no newer than the captured state, id 12 takes a queue's new item.
 */
class HandlerTaskContinuation(private val captured: Any?, completion: Continuation<*>?, private val id: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? = when (id) {
        3 -> value is n1.d && value.a <= (captured as n1.d).a
        else -> TODO("block 15")
    }
}
