/*
 * Adapts one wrapped target to many callback and service interfaces, with kind choosing behaviour
 * where one method serves several roles. Constructors fix kind and target together. Most methods
 * cast target to the type they forward to, such as a ValueStore, MessageDispatcher, SurfaceHolder
 * or Flow. accept builds binder parcels for remote calls and completes or hands off a TaskResult.
 * onSuccess and onFailure run a completion task, close a resource or shut down a camera provider
 * binding. Calling a method whose expected target type differs from the constructed one fails at
 * the cast.
 */
package app.scanner

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.util.Log

import androidx.lifecycle.d0_2

import api.ApiCallback
import api.ApiClient
import api.ApiOwner
import api.ApiRequest
import api.ApiService

import async.AsyncResult

import atomic.AtomicRef

import binder.ParcelWriter
import binder.RemoteProxy

import binding.ProviderBinding

import camera.CallbackRegistry
import camera.CameraConfig
import camera.ConfigProvider
import camera.ObserverEntry

import channel.ResultSink

import completion.TaskResult

import engine.MessageDispatcher

import errors.InterruptedFailure

import futures.FutureListener
import futures.ImmediateFuture

import imaging.DecodeOptions
import imaging.HeaderListener

import io.flutter.embedding.engine.renderer.m_2

import java.io.IOException
import java.nio.ByteBuffer
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import messaging.MessageHandler
import messaging.Messenger
import messaging.Reply

import payload.Request

import provider.CloseableResource
import provider.ProviderCore
import provider.ProviderState

import remote.ClientCall

import render.SurfaceHolder
import render.SurfaceListener

import session.SessionCallback
import session.SessionOwner
import session.SessionState

import state.CallbackHolder

import store.ValueStore

import support.CollectorAdapter
import support.OwnerCallback
import support.ResolverTask

import threading.LatchRunnable

import transform.TransformLambda

import util.AtomicRefs
import util.Checks
import util.FutureBuilder
import util.Threads

import work.CompletionTask

class WrappedTask : ClientCall, Flow<Any?>, ConfigProvider, ValueStore, SurfaceListener, FutureListener, Messenger {
    /**
     * Selects branches in accept (0 versus any other) and in onSuccess and onFailure (12, 16,
     * others).
     */
    @JvmField
    val kind: Int

    /**
     * The object each method casts and delegates to; a mismatched runtime type throws
     * ClassCastException at the cast.
     */
    @JvmField
    var target: Any?

    constructor(kind: Int) {
        this.kind = kind
        // Only kind 19 gets a target here: a CallbackHolder around an OwnerCallback of this
        // instance. Every other kind starts with a null target.
        target = if (kind == 19) CallbackHolder(OwnerCallback(this)) else null
    }

    constructor(value: String) {
        kind = 1
        target = value
    }

    constructor(@Suppress("UNUSED_PARAMETER") owner: ApiOwner?, request: ApiRequest?) {
        kind = 4
        target = request
    }

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    constructor(config: CameraConfig) {
        kind = 6
        target = config
    }

    constructor(@Suppress("UNUSED_PARAMETER") owner: SessionOwner) {
        kind = 8
        // Starts as PENDING inside an atomic reference; markCreated later swaps in CREATED.
        target = AtomicRefs.of(SessionState.PENDING)
    }

    private fun handleError(error: Throwable) {
    }

    override fun attach(surface: m_2?) {
        (target as SurfaceHolder).surface = surface
    }

    override fun values(): Flow<Any?> {
        return (target as ValueStore).values()
    }

    suspend fun startCreating() {
        throw NullPointerException()
    }

    /**
     * Decodes through ImageDecoder with a HeaderListener bound to this; options is never read. An
     * IOException is logged and yields null, while other exceptions still propagate.
     */
    fun decodeBitmap(buffer: ByteBuffer, @Suppress("UNUSED_PARAMETER") options: DecodeOptions?): Bitmap? {
        val source = ImageDecoder.createSource(buffer)
        return try {
            ImageDecoder.decodeBitmap(source, HeaderListener(this))
        } catch (e: IOException) {
            Log.e("FlutterImageDecoderImplDefault", "Failed to decode image", e)
            null
        }
    }

    fun removeCallback(callback: SessionCallback) {
        // Only callbacks not marked retained are removed; retained ones stay registered. The
        // removal holds the callbacks collection's monitor, so it is serialised with other code
        // synchronising on that collection.
        if (!callback.retained) {
            val registry = target as CallbackRegistry
            synchronized(registry.callbacks) {
                registry.callbacks.remove(callback)
            }
            return
        }
    }

    /**
     * Makes exactly one sink call. A null code means success(true), the denied code gives
     * success(false), a pending request becomes an error under that same code, and any other
     * string becomes a generic error.
     */
    fun onPermissionResult(errorCode: String?) {
        val result = target as ResultSink
        if (errorCode == null) {
            result.success(true)
            return
        }
        if (errorCode == "MOBILE_SCANNER_CAMERA_PERMISSION_DENIED") {
            result.success(false)
            return
        }
        if (errorCode == "MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING") {
            result.error(
                "MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING",
                "Another request is ongoing and multiple requests cannot be handled at once.", null
            )
            return
        }
        result.error("MOBILE_SCANNER_GENERIC_ERROR", "An unknown error occurred.", null)
    }

    fun markCreated() {
        val sessionState = target as AtomicRef
        // The state becomes CREATED whatever it held before; the replaced value decides the
        // branch.
        if (AtomicRef.UPDATER.getAndSet(sessionState, SessionState.CREATED) == SessionState.CREATING) {
            throw NullPointerException()
        }
    }

    /**
     * Kind 0 sends the request with no reply parcel and completes the task with null right after
     * sending. Every other kind passes an ApiCallback that wraps the task into the parcel and does
     * not set the task's result itself.
     */
    override fun accept(client: Any?, completion: Any?) {
        when (kind) {
            0 -> {
                val gmsClient: com.google.android.gms.common.internal.a_2 = client as ServiceClient
                val taskResult = completion as TaskResult
                val service: RemoteProxy = gmsClient.q() as ServiceProxy
                val request = target as Request
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.descriptor)
                ParcelWriter.writeParcelable(parcel, request)
                try {
                    // one-way call
                    service.remote.transact(1, parcel, null, 1)
                } finally {
                    // Recycled in finally, so the pooled parcel is returned even when transact
                    // throws.
                    parcel.recycle()
                }
                taskResult.setResult(null)
            }

            else -> {
                val gmsClient: com.google.android.gms.common.internal.a_2 = client as ApiClient
                val taskResult = completion as TaskResult
                val callback = ApiCallback(taskResult, 1)
                val service: RemoteProxy = gmsClient.q() as ApiService
                val request = target as ApiRequest
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.descriptor)
                // Parcels are read back in write order. The order token, callback binder, request,
                // null binder must therefore stay as written.
                parcel.writeStrongBinder(callback)
                ParcelWriter.writeParcelable(parcel, request)
                parcel.writeStrongBinder(null)
                service.call(2, parcel)
            }
        }
    }

    /**
     * Kinds 12 and 16 ignore success. Every other kind runs target as a CompletionTask, and result
     * is not read.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            12 -> {}

            16 -> {}

            else -> (target as CompletionTask).run()
        }
    }

    override fun getConfig(): CameraConfig {
        return target as CameraConfig
    }

    override fun sendWithReply(channel: String, message: ByteBuffer?, reply: Reply?) {
        (target as MessageDispatcher).sendWithReply(channel, message, reply)
    }

    /**
     * The transform is wrapped in a TransformLambda built with null and 0 before the store
     * receives it.
     */
    override suspend fun update(transform: suspend (Any?) -> Any?): Any? {
        return (target as ValueStore).update(TransformLambda(transform, null, 0))
    }

    /**
     * Each upstream value passes through a CollectorAdapter built with 2 around the given
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        (target as Flow<Any?>).collect(CollectorAdapter(collector, 2))
    }

    override fun detach() {
        (target as SurfaceHolder).surface = null
    }

    override fun setHandler(channel: String, handler: MessageHandler?) {
        (target as MessageDispatcher).registerHandler(channel, handler)
    }

    /**
     * Kind 12 tears down a provider binding. It runs the task built from the binding on the main
     * thread, removes the binding's observers, shuts the provider core down, and clears the
     * binding's camera, entries and owners before calling setup with nulls. Kind 16 closes the
     * target, and other kinds do nothing. error is never read.
     */
    override fun onFailure(error: Throwable) {
        when (kind) {
            12 -> {
                val providerBinding = target as ProviderBinding
                val releaseTask = d0_2(20, providerBinding)
                // Runs directly on the main thread, because posting and then awaiting there would
                // block the very thread the latch depends on until the timeout.
                if (Threads.isMainThread()) {
                    releaseTask.run()
                } else {
                    // run the release on the main thread and wait for it
                    val latch = CountDownLatch(1)
                    // Handler.post returns false when the message could not be queued, for example
                    // while the looper quits. That result reaches checkState before any waiting
                    // starts.
                    Checks.checkState(
                        "Unable to post to main thread",
                        Handler(Looper.getMainLooper()).post(LatchRunnable(12, releaseTask, latch))
                    )
                    try {
                        // Waits at most 30000 ms for the latch to reach zero; a false return means
                        // the wait timed out.
                        if (!latch.await(30000L, TimeUnit.MILLISECONDS)) {
                            throw IllegalStateException("Timeout to wait main thread execution")
                        }
                    } catch (e: InterruptedException) {
                        // An interrupt during the wait is rethrown as InterruptedFailure wrapping
                        // the original exception.
                        throw InterruptedFailure(e)
                    }
                }
                val providerCore = providerBinding.provider as ProviderCore?
                val shutdownFuture: AsyncResult
                if (providerCore != null) {
                    // drop the observers registered by this binding
                    providerCore.observers.list.removeAll { (it as ObserverEntry).observer == providerBinding }
                    val core = providerBinding.provider as ProviderCore
                    shutdownFuture = synchronized(core.lock) {
                        // Callbacks and messages posted with the "retry_token" token are removed
                        // under the core lock before the state is examined.
                        core.handler.removeCallbacksAndMessages("retry_token")
                        // Ordinal 0 moves to SHUTDOWN with an already finished future, and 1
                        // throws. For 2 or 3 the core moves to SHUTDOWN, releases the worker and
                        // builds a new future. Any other ordinal returns the existing
                        // core.shutdownFuture unchanged, for example a repeated shutdown.
                        val ordinal = core.state.ordinal
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                throw IllegalStateException("CameraX could not be shutdown when it is initializing.")
                            }
                            if (ordinal == 2 || ordinal == 3) {
                                core.state = ProviderState.SHUTDOWN
                                ProviderCore.release(core.worker)
                                core.shutdownFuture = FutureBuilder.build(ResolverTask(20, core))
                            }
                            core.shutdownFuture
                        } else {
                            core.state = ProviderState.SHUTDOWN
                            ImmediateFuture.EMPTY
                        }
                    }
                } else {
                    // With no provider core, the binding records an already completed future.
                    shutdownFuture = ImmediateFuture.EMPTY
                }
                // The binding is reset under its own lock only after the core lock is released, so
                // this path never holds both locks at once.
                synchronized(providerBinding.lock) {
                    providerBinding.camera = null
                    providerBinding.pendingShutdown = shutdownFuture
                    (providerBinding.entries as HashMap<*, *>).clear()
                    (providerBinding.owners as HashSet<*>).clear()
                }
                // Called outside the binding lock, after all the fields above have been cleared.
                providerBinding.setup(null, null)
                return
            }

            16 -> {
                (target as CloseableResource).close()
                return
            }

            else -> return
        }
    }

    override fun dispose() {
    }

    /**
     * Same as sendWithReply with a null reply.
     */
    override fun send(channel: String, message: ByteBuffer?) {
        (target as MessageDispatcher).sendWithReply(channel, message, null)
    }
}
