// Stand-ins for inlined kotlinx and CameraX helpers: await (yb), awaitClose (j1), Channel() (h1_2), CameraError.from (xa).
package y3

import android.hardware.camera2.CameraAccessException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.suspendCancellableCoroutine

object yb {
    fun a(query: Any?, k: Continuation<Any?>): Any? = (suspend { (query as Deferred<*>).await() }).startCoroutineUninterceptedOrReturn(k)
}

/**
 * Skips kotlinx's check that awaitClose runs in the producer's own coroutine.
 */
object j1 {
    // Waits until the producer's channel closes or the producer is cancelled, then runs block.
    fun a(producer: k7.u_2, block: j2.j_2, k: Continuation<Any?>): Any? = (suspend {
        try {
            suspendCancellableCoroutine<Unit> { c -> producer.invokeOnClose { c.resume(Unit) } }
        } finally {
            block()
        }
    }).startCoroutineUninterceptedOrReturn(k)
}

object h1_2 {
    /**
     * onUndelivered is ignored; kotlinx's Channel hands undelivered elements to that handler.
     */
    fun a(capacity: Int, overflow: BufferOverflow, onUndelivered: Any?, mask: Int): Channel<Any?> = Channel(capacity, overflow)
}

object xa {
    fun a(e: Throwable): Int = when (e) {
        is IllegalArgumentException -> 7
        is SecurityException -> 8
        is CameraAccessException -> when (e.reason) {
            CameraAccessException.CAMERA_DISABLED -> 3
            CameraAccessException.CAMERA_DISCONNECTED -> 6
            CameraAccessException.CAMERA_IN_USE -> 1
            CameraAccessException.MAX_CAMERAS_IN_USE -> 2
            else -> 0
        }
        else -> throw IllegalArgumentException("Unexpected camera error: $e", e)
    }
}
