package app.flow

import holder.ValueRef

import jobs.Handle
import jobs.Launcher
import jobs.Scope
import jobs.StartMode

import stream.StreamCollector

class ScopedEmitter(
    @JvmField val previous: ValueRef,
    @JvmField val scope: Scope,
    @JvmField val owner: LatestFlow,
    @JvmField val collector: StreamCollector
) : StreamCollector {

    override suspend fun emit(value: Any?) {
        // Null before the first value arrives.
        val job = previous.value as Handle?
        if (job != null) {
            // only the child started for the newest value keeps running
            job.cancel(ChildCancellation("Child of the scoped flow was cancelled"))
            // Joining lets the cancelled child finish before the next starts, so two children
            // never run together.
            job.join()
        }
        previous.value = Launcher.launch(scope, StartMode.UNDISPATCHED, CollectLambda(owner, collector, value), 1)
    }
}
