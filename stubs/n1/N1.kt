// Stand-ins for DataStore: the store (c0_2), its versioned states (u0_2 and subtypes), its update message (m0_2) and lambdas (n_2, o_2).
package n1

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// a is the version.
abstract class u0_2(@JvmField val a: Int)

// Data: b is the value.
class d(a: Int, @JvmField val b: Any?) : u0_2(a)

class v0_2(a: Int) : u0_2(a)

class o0_2(a: Int, @JvmField val b: Throwable) : u0_2(a)

class l0_2(a: Int) : u0_2(a)

class n0_2(a: Int) : u0_2(a)

class m0_2(@JvmField val a: z6.p_2, ack: i7.o_2, @JvmField val b: u0_2?, @JvmField val c: CoroutineContext) : store.UpdateRequest(ack)

// The in-memory cache: T the states, d() the current one.
class Cache(@JvmField val T: l7.u0_2) {
    fun d(): u0_2 = T.value as u0_2
}

// The write actor: S its scope, U its queue, V its count of pending messages.
class Actor(@JvmField val S: CoroutineScope, @JvmField val U: k7.h_2, @JvmField val V: m2.k_2)

class c0_2(@JvmField val T: CoroutineScope, @JvmField val Y: Cache, @JvmField val c0: Actor)

// id 0 starts reading for the first collector, id 2 reads the state.
class n_2(private val store: c0_2, completion: Continuation<*>?, private val id: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(receiver: Any?): Any? = TODO("block 7")
}

// onCompletion: the collector is gone.
class o_2(private val store: c0_2, completion: Continuation<*>?) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?): Unit = TODO("block 7")
}
