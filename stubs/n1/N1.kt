// Stand-ins for DataStore: the store (c0_2), its versioned states (u0_2 and subtypes), its update message (m0_2) and lambdas (n_2, o_2).
package n1

import app.camera.flow.CameraTaskContinuation
import com.valsaza.webrtc.audio.OperationFunction
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

// a is the version.
abstract class u0_2(@JvmField val a: Int)

// Data: b is the value.
class d(a: Int, @JvmField val b: Any?) : u0_2(a)

class v0_2(a: Int) : u0_2(a)

class o0_2(a: Int, @JvmField val b: Throwable) : u0_2(a)

class l0_2(a: Int) : u0_2(a)

class n0_2(a: Int) : u0_2(a)

class m0_2(@JvmField val a: z6.p_2, ack: i7.o_2, @JvmField val b: u0_2?, @JvmField val c: CoroutineContext) : store.UpdateRequest(ack)

// The in-memory cache: S (and T, as an l7.u0_2) holds the states, d() the current one.
class Cache {
    @JvmField
    val S: MutableStateFlow<Any?> = MutableStateFlow(v0_2(0))

    @JvmField
    val T: l7.u0_2 = l7.u0_2(S)

    fun d(): u0_2 = S.value as u0_2
}

// The write actor: S its scope, U its queue, V its count of pending messages, a handles one message.
// When S ends, each message left in U fails through OperationFunction(5).
class Actor(@JvmField val S: CoroutineScope, private val a: suspend (m0_2) -> Unit) {
    @JvmField
    val U: k7.h_2 = k7.h_2(Channel(Channel.UNLIMITED) { OperationFunction(5).invoke(it, null) })

    @JvmField
    val V: m2.k_2 = m2.k_2()

    init {
        S.coroutineContext.job.invokeOnCompletion { U.cancel() }
    }

    // The consumer (h2.b_2 id 8): handles messages until none is pending.
    suspend fun b(scope: CoroutineScope) {
        do {
            scope.ensureActive()
            a(U.receive() as m0_2)
        } while (V.T.decrementAndGet() != 0)
    }
}

// A store of one serialized value in file (default while there is no file), with T its scope.
class c0_2(@JvmField val T: CoroutineScope, private val file: File, private val default: Any?) {
    @JvmField
    val Y: Cache = Cache()

    @JvmField
    val c0: Actor = Actor(T) { w(it) }

    // The stored value, then each newer one (block 7).
    @JvmField
    val data: l7.g_2 = object : l7.g_2 {
        @Suppress("UNCHECKED_CAST")
        override suspend fun collect(collector: FlowCollector<Any?>) {
            (CameraTaskContinuation(this@c0_2, null, 7) as suspend (Any?) -> Any?)(l7.collector(collector))
        }
    }

    // The current state: the cached data, else what the file holds now, or the read error, kept in the cache.
    fun r(): u0_2 {
        val state: u0_2 = Y.d()
        if (state is d) return state
        val read: u0_2 = try {
            // Reads with Java serialization here, whereas DataStore reads through the Serializer
            // it was built with.
            d(state.a, if (file.exists()) ObjectInputStream(file.inputStream()).use { it.readObject() } else default)
        } catch (e: Exception) {
            o0_2(state.a, e)
        }
        Y.S.value = read
        return read
    }

    // The transform's result, once stored (block 8).
    @Suppress("UNCHECKED_CAST")
    suspend fun updateData(transform: z6.p_2): Any? = coroutineScope { (CameraTaskContinuation(this@c0_2, transform, null) as suspend (Any?) -> Any?)(this) }

    // Applies the transform to the current value in the caller's context and stores a changed result; the ack gets the result or the failure.
    @Suppress("UNCHECKED_CAST")
    private suspend fun w(message: m0_2) {
        message.ack.completeWith(runCatching {
            val state: u0_2 = r()
            if (state is o0_2) throw state.b
            val old: Any? = (state as d).b
            val value: Any? = withContext(message.c) { (message.a as suspend (Any?) -> Any?)(old) }
            if (value != old) {
                // Writes straight over file, whereas DataStore writes a scratch file and renames
                // it onto the target.
                ObjectOutputStream(file.outputStream()).use { it.writeObject(value) }
                Y.S.value = d(state.a + 1, value)
            }
            value
        })
    }
}

// id 2 reads the state; id 0 starts a collection, which needs nothing started: only this process writes the file.
class n_2(private val store: c0_2, completion: Continuation<*>?, private val id: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(receiver: Any?): Any? = if (id == 2) store.r() else Unit
}

// onCompletion: the collector is gone, and nothing started for it needs stopping.
class o_2(private val store: c0_2, completion: Continuation<*>?) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {}
}
