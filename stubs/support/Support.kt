// Stand-ins for renamed library helpers: kotlinx's collector adapter, CameraX's shutdown resolver, an owner callback.
package support

import kotlinx.coroutines.flow.FlowCollector
import provider.ProviderCore

class CollectorAdapter(collector: FlowCollector<Any?>, @Suppress("UNUSED_PARAMETER") kind: Int) : FlowCollector<Any?> by collector

class OwnerCallback(@JvmField val owner: Any?)

// Kind 20: ends when the provider's worker thread has ended.
class ResolverTask(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {
    override fun run() {
        (target as ProviderCore).worker.join()
    }
}
