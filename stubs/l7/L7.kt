// Stand-ins for kotlinx flow types: Flow (g_2), FlowCollector (h_2), StateFlow (u0_2), SharedFlowImpl (j0_2), SharingStarted's values (n0_2), the FlowKt facade (k0_2), operators and their lambdas.
package l7

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.takeWhile

interface h_2 : FlowCollector<Any?> {
    fun g(value: Any?, k: Continuation<Any?>): Any? = (suspend { emit(value) }).startCoroutineUninterceptedOrReturn(k)
}

interface g_2 : Flow<Any?> {
    fun r(collector: h_2, k: Continuation<Any?>): Any? = (suspend { collect(collector) }).startCoroutineUninterceptedOrReturn(k)
}

// A kotlinx flow seen as a g_2.
fun wrap(flow: Flow<Any?>): g_2 = object : g_2, Flow<Any?> by flow {}

// A kotlinx collector seen as an h_2.
fun collector(collector: FlowCollector<Any?>): h_2 = collector as? h_2 ?: object : h_2, FlowCollector<Any?> by collector {}

class u0_2(state: StateFlow<Any?>) : g_2, StateFlow<Any?> by state

class j0_2(flow: MutableSharedFlow<Any?>) : h_2, MutableSharedFlow<Any?> by flow {
    // kotlinx keeps SharedFlowImpl's indices private, so they read 0 here; u resets the replay cache they describe.
    @JvmField
    val c0: Int = 0

    @JvmField
    val b0: Long = 0

    @JvmField
    val d0: Int = 0

    fun n(): Long = 0

    fun u(replayIndex: Long, minCollectorIndex: Long, bufferEndIndex: Long, queueEndIndex: Long) = resetReplayCache()

    fun e(): u0_2 = u0_2(subscriptionCount)
}

object n0_2 {
    @JvmField
    val a: SharingStarted = SharingStarted.Eagerly

    @JvmField
    val b: SharingStarted = SharingStarted.Lazily
}

object k0_2 {
    fun g(flow: g_2): g_2 = wrap(flow.distinctUntilChanged())

    fun e(flow: g_2, capacity: Int): g_2 = wrap(flow.buffer(capacity))

    fun i(flow: g_2, predicate: a0_2, k: Continuation<Any?>): Any? = (suspend { flow.first(predicate) }).startCoroutineUninterceptedOrReturn(k)

    /**
     * consume is ignored: emitAll always cancels the channel when it ends, which kotlinx's
     * emitAllImpl does only when consume is true.
     */
    fun h(collector: h_2, channel: k7.u_2, consume: Boolean, k: Continuation<Any?>): Any? = (suspend { collector.emitAll(channel) }).startCoroutineUninterceptedOrReturn(k)
}

// The command flow of a start mode other than Eagerly and Lazily: kotlinx keeps WhileSubscribed's timeouts private, so its own command flow does the work.
class p0_2(private val started: SharingStarted, completion: Continuation<*>?) : (Flow<Any?>) -> Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(subscriptionCount: Flow<Any?>): Flow<Any?> = started.command(subscriptionCount as StateFlow<Int>)
}

// mapLatest with action.
class v_2(private val action: Any?, completion: Continuation<*>?) : (Flow<Any?>) -> Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(flow: Flow<Any?>): Flow<Any?> = flow.mapLatest(action as suspend (Any?) -> Any?)
}

// Predicates: id 0 lets commands other than START pass, id 1 values that are not DataStore's Final state.
class q0_2(arity: Int, completion: Continuation<*>?, private val id: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean = if (id == 0) value != SharingCommand.START else value !is n1.l0_2
}

// Predicate: a subscription count above 0.
class a0_2(arity: Int, completion: Continuation<*>?, id: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean = value as Int > 0
}

// takeWhile.
class s_2(kind: Int, flow: g_2, predicate: q0_2) : g_2, Flow<Any?> by flow.takeWhile(predicate)

// ThrowingCollector.
class w0_2(@JvmField val S: Throwable) : h_2 {
    override suspend fun emit(value: Any?) = throw S
}

// FlowCollector of a camera's availability: key is the camera id, target the session told of it.
class u_2(kind: Int, @JvmField val a: String, @JvmField val b: s.a0_2) : h_2 {
    override suspend fun emit(value: Any?) {
        if (value == a) b.a.S(value)
    }
}

// callbackFlow's builder: block runs with the producer.
class c_2(private val block: suspend ProducerScope<Any?>.() -> Unit, context: kotlin.coroutines.CoroutineContext, capacity: Int, overflow: BufferOverflow) :
    m7.e_2(context, capacity, overflow) {
    /**
     * A block that returns without closing the producer ends quietly here, whereas kotlinx's
     * callbackFlow then throws IllegalStateException asking for awaitClose.
     */
    override suspend fun collectTo(producer: k7.u_2) = producer.block()
}
