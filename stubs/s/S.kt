// Stand-ins for CameraX camera-pipe's camera2 types: backend (x_2), device manager, opener, controller (g0_2), close-all request (c3_2), camera state (h_2) and closing info (g_2, e2_2).
package s

import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// f locks g, the controllers.
class x_2(@JvmField val d: Devices) {
    @JvmField
    val f: Any = Any()

    @JvmField
    val g: MutableSet<g0_2> = HashSet()
}

// PruningCamera2DeviceManager: a its opener, e its request queue, processed in scope; a close-all
// request is done once taken, as no camera stays open here.
class Devices(@JvmField val a: RetryingOpener, scope: CoroutineScope) {
    @JvmField
    val e: d5.p_2 = d5.p_2({}, {}) { if (it is c3_2) it.a.S(Unit) }

    init {
        e.processIn(scope)
    }
}

class RetryingOpener(@JvmField val a: s1_2)

// CameraStateOpener: a opens cameras, h cancels the pending opens when completed.
class s1_2(@JvmField val a: CameraOpener) {
    @JvmField
    val h: i7.o_2 = i7.o_2()
}

fun interface CameraOpener {
    fun q(cameraId: String, callback: h_2): Any?
}

// Opens through camera2, whose refusals throw.
class Camera2Opener(private val manager: CameraManager, private val executor: Executor) : CameraOpener {
    override fun q(cameraId: String, callback: h_2): Any? = manager.openCamera(cameraId, executor, callback)
}

// A camera controller: c awaits its closing, which closed completes with true when it closed cleanly.
class g0_2 {
    @JvmField
    val closed: i7.o_2 = i7.o_2()

    fun c(k: Continuation<Any?>): Any? = closed.z(k)
}

class c3_2 {
    @JvmField
    val a: i7.o_2 = i7.o_2()
}

// camera2's callback for one camera; b closes the camera and completes closed with the closing info.
class h_2 : CameraDevice.StateCallback() {
    @JvmField
    val closed: i7.o_2 = i7.o_2()

    fun b(cameraDevice: Any?, info: g_2) {
        (cameraDevice as CameraDevice?)?.close()
        closed.S(info)
    }

    /**
     * Does nothing here, so the opened camera is kept nowhere, whereas camera-pipe's state
     * callback records it as open.
     */
    override fun onOpened(camera: CameraDevice) {}

    override fun onDisconnected(camera: CameraDevice) = b(camera, g_2(e2_2.CAMERA2_DISCONNECTED, null, null, 0))

    override fun onError(camera: CameraDevice, error: Int) = b(camera, g_2(e2_2.CAMERA2_ERROR, r.i_2(error), null, 0))
}

class g_2(@JvmField val a: e2_2, @JvmField val b: r.i_2?, @JvmField val c: Throwable?, mask: Int)

enum class e2_2 { CAMERA2_DISCONNECTED, CAMERA2_ERROR, CAMERA2_EXCEPTION }

// A session waiting for its camera: a completes with the camera id once it is available.
class a0_2 {
    @JvmField
    val a: i7.o_2 = i7.o_2()
}
