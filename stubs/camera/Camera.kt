// Stand-ins for CameraX's config and its provider, an observer entry, and a camera session's callback list.
package camera

class CameraConfig

interface ConfigProvider {
    fun getConfig(): CameraConfig
}

class ObserverEntry(@JvmField val observer: Any?)

class CallbackRegistry {
    @JvmField
    val callbacks: MutableList<Any?> = ArrayList()
}
