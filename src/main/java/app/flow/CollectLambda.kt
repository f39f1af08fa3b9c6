/*
 * A coroutine body with two modes fixed by the constructor. Mode 0 applies the owner's transform
 * to one stored value and the collector. Mode 1 collects the owner's upstream flow through a
 * ScopedEmitter, which launches a mode-0 body for each value.
 */
package app.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class CollectLambda : suspend (CoroutineScope) -> Unit {
    @JvmField
    val mode: Int

    @JvmField
    val owner: LatestFlow

    @JvmField
    val collector: FlowCollector<Any?>

    @JvmField
    var value: Any?

    constructor(owner: LatestFlow, collector: FlowCollector<Any?>, value: Any?) {
        mode = 0
        this.owner = owner
        this.collector = collector
        this.value = value
    }

    constructor(owner: LatestFlow, collector: FlowCollector<Any?>) {
        mode = 1
        this.owner = owner
        this.collector = collector
        value = null
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> (owner.transform as suspend (FlowCollector<Any?>, Any?) -> Any?)(collector, value)

            else -> {
                // Starts empty, so the first value launches without cancelling anything. It is
                // shared with the emitter to track the latest launched job.
                val previous = Ref.ObjectRef<Any?>()
                owner.flow.collect(ScopedEmitter(previous, scope, owner, collector))
            }
        }
    }
}
