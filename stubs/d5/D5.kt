// Stand-ins for CameraX's camera availability monitor (x_2) and PruningProcessingQueue (p_2).
package d5

import app.camera.flow.CameraTaskContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

// V is the availability flow.
class x_2(@JvmField val V: Any?)

// f holds the pending items, e_3 is the channel of new ones; prune may drop pending items, process
// handles one, onUnprocessed takes those left when the loop ends.
class p_2(@JvmField val prune: (MutableList<Any?>) -> Unit, @JvmField val onUnprocessed: (List<Any?>) -> Unit, @JvmField val process: suspend (Any?) -> Unit) {
    @JvmField
    val f: ArrayDeque<Any?> = ArrayDeque()

    @JvmField
    val e_3: k7.h_2 = k7.h_2()

    // Moves the items waiting in the channel to f.
    fun drain() {
        while (true) {
            val received = e_3.tryReceive()
            if (received.isFailure) return
            f.add(received.getOrNull())
        }
    }

    // Runs the processing loop (CameraTaskContinuation block 15) in scope.
    @Suppress("UNCHECKED_CAST")
    fun processIn(scope: CoroutineScope): Job = scope.launch { supervisorScope(CameraTaskContinuation(this@p_2, null, 15) as suspend CoroutineScope.() -> Any?) }

    companion object {
        // Closes the channel and hands what was not processed on.
        fun a(queue: p_2, cause: Throwable?) {
            if (queue.e_3.close(cause)) queue.drain()
            queue.onUnprocessed(queue.f.toList())
            queue.f.clear()
        }
    }
}
