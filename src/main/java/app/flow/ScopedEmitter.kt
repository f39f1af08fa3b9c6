/*
 * For each upstream value, cancels the job launched for the previous value and waits for it, then
 * launches a new job in the given scope for this value and stores it in the shared ref.
 */
package app.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ScopedEmitter(
    @JvmField val previous: Ref.ObjectRef<Any?>,
    @JvmField val scope: CoroutineScope,
    @JvmField val owner: LatestFlow,
    @JvmField val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val job = previous.element as Job?
        if (job != null) {
            // only the child started for the newest value keeps running
            job.cancel(ChildCancellation("Child of the scoped flow was cancelled"))
            // Joining first means the old transform has finished before the new one starts.
            job.join()
        }
        // UNDISPATCHED runs the body in the current thread until its first suspension.
        previous.element = scope.launch(start = CoroutineStart.UNDISPATCHED, block = CollectLambda(owner, collector, value))
    }
}
