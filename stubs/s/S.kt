// Stand-ins for CameraX camera-pipe's camera2 types: backend (x_2), device manager, opener, controller (g0_2), close-all request (c3_2), camera state (h_2) and closing info (g_2, e2_2).
package s

import kotlin.coroutines.Continuation

// f locks g, the controllers.
class x_2(@JvmField val d: Devices) {
    @JvmField
    val f: Any = Any()

    @JvmField
    val g: MutableSet<g0_2> = HashSet()
}

// PruningCamera2DeviceManager: a its opener, e its request queue.
class Devices(@JvmField val a: RetryingOpener, @JvmField val e: d5.p_2)

class RetryingOpener(@JvmField val a: s1_2)

// CameraStateOpener: a opens cameras, h cancels the pending opens when completed.
class s1_2(@JvmField val a: CameraOpener) {
    @JvmField
    val h: i7.o_2 = i7.o_2()
}

interface CameraOpener {
    fun q(cameraId: String, callback: h_2): Any?
}

// c awaits the controller's closing: true when it closed.
interface g0_2 {
    fun c(k: Continuation<Any?>): Any?
}

class c3_2 {
    @JvmField
    val a: i7.o_2 = i7.o_2()
}

// b closes the camera with the closing info.
interface h_2 {
    fun b(cameraDevice: Any?, info: g_2)
}

class g_2(@JvmField val a: e2_2, @JvmField val b: r.i_2?, @JvmField val c: Throwable?, mask: Int)

enum class e2_2 { CAMERA2_EXCEPTION }

// A session waiting for its camera: a completes with the camera id once it is available.
class a0_2 {
    @JvmField
    val a: i7.o_2 = i7.o_2()
}
