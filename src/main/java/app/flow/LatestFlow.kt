package app.flow

import kotlinx.coroutines.coroutineScope

import stream.Stream
import stream.StreamCollector

/**
 * Applies [transform] to each value of [flow]; a new value cancels the transform of the one before.
 */
class LatestFlow(
    @JvmField val transform: suspend StreamCollector.(Any?) -> Unit,
    @JvmField val flow: Stream
) : Stream {

    override suspend fun collect(collector: StreamCollector) {
        coroutineScope { CollectLambda(this@LatestFlow, collector).invoke(this) }
    }
}
