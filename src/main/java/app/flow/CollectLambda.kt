package app.flow

import holder.ValueRef

import jobs.Scope

import stream.StreamCollector

class CollectLambda : suspend (Scope) -> Unit {
    @JvmField
    val mode: Int

    @JvmField
    val owner: LatestFlow

    @JvmField
    val collector: StreamCollector

    @JvmField
    var value: Any?

    constructor(owner: LatestFlow, collector: StreamCollector, value: Any?) {
        mode = 0
        this.owner = owner
        this.collector = collector
        this.value = value
    }

    constructor(owner: LatestFlow, collector: StreamCollector) {
        mode = 1
        this.owner = owner
        this.collector = collector
        value = null
    }

    /**
     * Mode 0 applies the owner's transform to one value; mode 1 collects the upstream flow and
     * starts one child per value.
     */
    override suspend fun invoke(scope: Scope) {
        when (mode) {
            0 -> (owner.transform as suspend (StreamCollector, Any?) -> Any?)(collector, value)

            else -> {
                val previous = ValueRef()
                owner.flow.collect(ScopedEmitter(previous, scope, owner, collector))
            }
        }
    }
}
