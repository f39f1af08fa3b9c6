// Stand-ins for Flutter's RenderSurface and the holder of its attached renderer.
package render

import io.flutter.embedding.engine.renderer.m_2

interface SurfaceListener {
    fun attach(surface: m_2?)

    fun detach()

    fun dispose()
}

class SurfaceHolder {
    @JvmField
    var surface: m_2? = null
}
