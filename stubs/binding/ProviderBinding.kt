// Stand-in for CameraX's ProcessCameraProvider: the use cases bound per owner, and the provider core.
package binding

import android.content.Context
import async.AsyncResult
import provider.ProviderCore
import util.Checks
import util.Threads

class ProviderBinding(@JvmField var provider: ProviderCore?) {
    @JvmField
    val lock: Any = Any()

    @JvmField
    var camera: Any? = null

    @JvmField
    var pendingShutdown: AsyncResult? = null

    // owner -> the use cases bound for it
    @JvmField
    val entries: HashMap<Any?, MutableCollection<Any?>> = HashMap()

    @JvmField
    val owners: HashSet<Any?> = HashSet()

    @JvmField
    var context: Context? = null

    fun setup(core: ProviderCore?, context: Context?) {
        provider = core
        this.context = context
    }

    fun unbindAll() {
        Checks.checkState("Not in application's main thread", Threads.isMainThread())
        // This only empties each owner's collection, whereas CameraX's unbindAll also detaches the
        // use cases from their cameras.
        for (useCases in entries.values) useCases.clear()
    }
}
