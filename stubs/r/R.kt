// Stand-ins for CameraX's CameraId label (o_2) and boxed CameraError (i_2).
package r

object o_2 {
    fun b(cameraId: String): String = "Camera $cameraId"
}

class i_2(@JvmField val a: Int)
