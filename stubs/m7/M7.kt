// Stand-ins for kotlinx's ChannelFlow (e_2), ChannelFlowTransformLatest (l_2) and NopCollector (q_2).
package m7

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn

// S is the context, T the capacity and U the overflow of the produced channel.
abstract class e_2(@JvmField val S: CoroutineContext, @JvmField val T: Int, @JvmField val U: BufferOverflow) : l7.g_2 {
    // Sends the flow's values to the producer.
    abstract suspend fun collectTo(producer: k7.u_2)

    // Block 6 in a new scope, with the collector seen as an l7.h_2.
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        coroutineScope { (app.camera.flow.CameraTaskContinuation(l7.collector(collector), this@e_2, null, 6) as suspend (Any?) -> Any?)(this) }
    }
}

// The transform's latest-value flow of flow, buffered and run in context.
class l_2(transform: (Flow<Any?>) -> Flow<Any?>, flow: l7.g_2, context: CoroutineContext, capacity: Int, overflow: BufferOverflow) :
    l7.g_2, Flow<Any?> by transform(flow).buffer(capacity, overflow).flowOn(context)

object q_2 {
    @JvmField
    val S: l7.h_2 = object : l7.h_2 {
        override suspend fun emit(value: Any?) {}
    }
}
