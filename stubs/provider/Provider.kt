// Stand-ins for CameraX's core: its init state, observers, scheduler thread and shutdown future; and a closeable.
package provider

import android.os.Handler
import android.os.HandlerThread
import async.AsyncResult
import futures.ImmediateFuture
import java.util.concurrent.CopyOnWriteArrayList

typealias CloseableResource = java.lang.AutoCloseable

enum class ProviderState { UNINITIALIZED, INITIALIZING, INITIALIZING_ERROR, INITIALIZED, SHUTDOWN }

class ObserverList {
    @JvmField
    val list: MutableList<Any?> = CopyOnWriteArrayList()
}

class ProviderCore(@JvmField var state: ProviderState) {
    @JvmField
    val lock: Any = Any()

    @JvmField
    val observers: ObserverList = ObserverList()

    /**
     * This thread runs at default priority here; CameraX starts its scheduler thread at background
     * priority.
     */
    @JvmField
    val worker: HandlerThread = HandlerThread("CameraX-scheduler").apply { start() }

    @JvmField
    val handler: Handler = Handler(worker.looper)

    @JvmField
    var shutdownFuture: AsyncResult = ImmediateFuture.EMPTY

    companion object {
        fun release(worker: HandlerThread) {
            worker.quitSafely()
        }
    }
}
