/*
 * collect runs CollectLambda inside coroutineScope, so it returns only after every child coroutine
 * that lambda starts has finished or failed.
 */
package app.flow

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies [transform] to each value of [flow]; a new value cancels the transform of the one before.
 */
class LatestFlow(
    @JvmField val transform: suspend FlowCollector<Any?>.(Any?) -> Unit,
    @JvmField val flow: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        coroutineScope { CollectLambda(this@LatestFlow, collector).invoke(this) }
    }
}
