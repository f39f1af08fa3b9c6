/*
 * Tests WrappedTask, which takes on many roles picked by a kind number or by the object it is
 * given: binder calls, message dispatch, surface attach and detach, a value store and stream,
 * config lookup, future callbacks including camera provider shutdown, bitmap decoding, callback
 * removal, permission answers and session state.
 */
package app.scanner

import android.os.Binder
import android.os.Parcel
import api.ApiClient
import api.ApiOwner
import api.ApiRequest
import api.ApiService
import atomic.AtomicRef
import binding.ProviderBinding
import camera.CallbackRegistry
import camera.CameraConfig
import camera.ObserverEntry
import channel.ResultSink
import completion.TaskResult
import engine.MessageDispatcher
import io.flutter.embedding.engine.renderer.m_2
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payload.Request
import provider.ProviderCore
import provider.ProviderState
import render.SurfaceHolder
import session.SessionCallback
import session.SessionOwner
import session.SessionState
import store.ValueStore

@RunWith(RobolectricTestRunner::class)
class WrappedTaskTest {
    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun remoteCalls() {
        var sent: Int? = null
        val service = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                data.enforceInterface("app.scanner.ServiceProxy")
                // The fake binder checks the interface token and records the second int only for a
                // one-way transaction 1 whose first int is 1.
                if (code == 1 && flags == FLAG_ONEWAY && data.readInt() == 1) sent = data.readInt()
                return true
            }
        }
        val oneWay = TaskResult()
        WrappedTask(0, Request(7)).accept(ServiceClient(ServiceProxy(service)), oneWay)
        assertEquals(7, sent)
        // A one-way call gets no reply, and the task is completed with null.
        assertNull(oneWay.task.getCompleted())
        // kind 4: the remote answers through the callback binder
        val api = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                data.enforceInterface("api.ApiService")
                val callback = data.readStrongBinder()
                data.readInt()
                // The answer is a zero int followed by the request's string list, and the task
                // ends with that list.
                val answer = Parcel.obtain().apply { writeInt(0); writeValue(data.createStringArrayList()) }
                callback.transact(FIRST_CALL_TRANSACTION, answer, null, 0)
                return true
            }
        }
        val task = TaskResult()
        WrappedTask(ApiOwner(), ApiRequest(listOf("scan"))).accept(ApiClient(ApiService(api)), task)
        assertEquals(listOf("scan"), task.task.getCompleted())
    }

    @Test
    fun messenger() {
        val messenger = WrappedTask(2, MessageDispatcher())
        val ping = ByteBuffer.wrap(byteArrayOf(1))
        val seen = mutableListOf<Any?>()
        messenger.setHandler("scan") { message, reply -> seen.add(message); reply.reply(message) }
        messenger.sendWithReply("scan", ping) { seen.add(it) }
        messenger.send("scan", ping)
        // The handler records each message and replies with it, so the send with reply adds ping
        // twice and the plain send once; once the handler is removed, the reply is null.
        messenger.setHandler("scan", null)
        messenger.sendWithReply("scan", ping) { seen.add(it) }
        assertEquals(listOf(ping, ping, ping, null), seen)
    }

    @Test
    fun surface() {
        val holder = SurfaceHolder()
        val renderer = m_2()
        val surface = WrappedTask(3, holder)
        surface.attach(renderer)
        assertSame(renderer, holder.surface)
        surface.detach()
        assertNull(holder.surface)
    }

    @Test
    fun valueStoreAndStream() = runBlocking {
        val state = MutableStateFlow<Any?>(1)
        val store = WrappedTask(5, object : ValueStore {
            override fun values(): Flow<Any?> = state

            override suspend fun update(transform: suspend (Any?) -> Any?): Any? = transform(state.value).also { state.value = it }
        })
        // update applies the transform to the current 1, stores 2 and returns it.
        assertEquals(2, store.update { it as Int + 1 })
        val seen = mutableListOf<Any?>()
        // take(1) on the state flow gives only its current value, 2.
        WrappedTask(9, store.values().take(1)).collect { seen.add(it) }
        assertEquals(listOf<Any?>(2), seen)
    }

    @Test
    fun configProvider() {
        val config = CameraConfig()
        assertSame(config, WrappedTask(config).getConfig())
    }

    @Test
    fun futureCallbacks() {
        var ran = 0
        WrappedTask(7, Runnable { ran++ }).onSuccess(null)
        WrappedTask(16, AutoCloseable { ran += 10 }).onFailure(Exception())
        // Kind 7 runs its Runnable on success and kind 16 closes its AutoCloseable on failure: 1 +
        // 10 = 11.
        assertEquals(11, ran)
        // kind 12 shuts the camera provider down
        val core = ProviderCore(ProviderState.INITIALIZED)
        val binding = ProviderBinding(core)
        val other = ObserverEntry(Any())
        core.observers.list.addAll(listOf(ObserverEntry(binding), other))
        val useCases = mutableListOf<Any?>("preview")
        binding.entries["owner"] = useCases
        binding.owners.add("owner")
        WrappedTask(12, binding).onFailure(Exception())
        // Shutdown sets SHUTDOWN, removes only the observer entry holding the binding, clears use
        // cases, entries, owners and provider, and keeps the core's shutdown future.
        assertEquals(ProviderState.SHUTDOWN, core.state)
        assertEquals(listOf(other), core.observers.list)
        assertTrue(useCases.isEmpty() && binding.entries.isEmpty() && binding.owners.isEmpty() && binding.provider == null)
        assertSame(core.shutdownFuture, binding.pendingShutdown)
        // Waits up to 5 seconds for that future, so the test fails if shutdown never finishes.
        binding.pendingShutdown!!.get(5, TimeUnit.SECONDS)
        val starting = ProviderBinding(ProviderCore(ProviderState.INITIALIZING))
        // A provider still INITIALIZING refuses shutdown with IllegalStateException.
        assertThrows(IllegalStateException::class.java) { WrappedTask(12, starting).onFailure(Exception()) }
    }

    @Test
    fun decodeBitmap() {
        val png = ByteArrayOutputStream()
        ImageIO.write(BufferedImage(2, 3, BufferedImage.TYPE_INT_ARGB), "png", png)
        val bitmap = WrappedTask(0).decodeBitmap(ByteBuffer.wrap(png.toByteArray()), null)!!
        assertEquals(listOf(2, 3), listOf(bitmap.width, bitmap.height))
        // A valid 2 by 3 PNG decodes to a bitmap of that size; three arbitrary bytes give null,
        // not an exception.
        assertNull(WrappedTask(0).decodeBitmap(ByteBuffer.wrap(byteArrayOf(1, 2, 3)), null))
    }

    @Test
    fun removeCallback() {
        val registry = CallbackRegistry()
        val dropped = SessionCallback(false)
        val kept = SessionCallback(true)
        registry.callbacks.addAll(listOf(dropped, kept))
        val task = WrappedTask(3, registry)
        task.removeCallback(dropped)
        task.removeCallback(kept)
        // Only the callback built with false is removed; the one built with true stays.
        assertEquals(listOf<Any?>(kept), registry.callbacks)
    }

    @Test
    fun onPermissionResult() {
        val answers = mutableListOf<Any?>()
        val task = WrappedTask(3, object : ResultSink {
            override fun success(result: Any?) { answers.add(result) }

            override fun error(code: String, message: String?, details: Any?) { answers.add(code) }
        })
        val pending = "MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING"
        listOf(null, "MOBILE_SCANNER_CAMERA_PERMISSION_DENIED", pending, "other").forEach(task::onPermissionResult)
        // null means granted and answers true, the denied code answers false, the pending code is
        // passed on as an error code, and anything else becomes the generic error code.
        assertEquals(listOf(true, false, pending, "MOBILE_SCANNER_GENERIC_ERROR"), answers)
    }

    @Test
    fun markCreated() {
        val session = WrappedTask(SessionOwner())
        val state = session.target as AtomicRef
        session.markCreated()
        assertEquals(SessionState.CREATED, state.value)
        state.value = SessionState.CREATING
        assertThrows(NullPointerException::class.java) { session.markCreated() }
        // Even from CREATING, the state is set to CREATED before the second call throws
        // NullPointerException.
        assertEquals(SessionState.CREATED, state.value)
    }
}
