/*
 * The result is the Boolean for id 3 and prune's return otherwise; every id other than 3, not only
 * 12, takes the queue branch.
 */
package app.camera.flow

import android.util.Log
import kotlin.coroutines.Continuation

/**
 * Merged lambdas: id 3 skips DataStore data no newer than the captured state, id 12 takes a queue's new item.
 */
class HandlerTaskContinuation(private val captured: Any?, completion: Continuation<*>?, private val id: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? = when (id) {
        // With a captured a of 4, an incoming a of 4 gives true and 5 gives false; a value that is
        // not an n1.d gives false.
        3 -> value is n1.d && value.a <= (captured as n1.d).a
        else -> {
            val queue = captured as d5.p_2
            queue.f.add(value)
            queue.drain()
            Log.d("CXCP", "PruningProcessingQueue: Pruning ${queue.f}")
            queue.prune(queue.f)
        }
    }
}
