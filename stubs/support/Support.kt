// Stand-ins for renamed library helpers: kotlinx's collector adapter, CameraX's shutdown resolver, an owner callback.
package support

import provider.ProviderCore
import stream.StreamCollector

class CollectorAdapter(collector: StreamCollector, @Suppress("UNUSED_PARAMETER") kind: Int) : StreamCollector by collector

class OwnerCallback(@JvmField val owner: Any?)

// Kind 20: ends when the provider's worker thread has ended.
class ResolverTask(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {
    override fun run() {
        (target as ProviderCore).worker.join()
    }
}
