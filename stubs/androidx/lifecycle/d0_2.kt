// Stand-in for a renamed androidx lambda class: kind 20 unbinds every use case of a camera provider.
package androidx.lifecycle

import binding.ProviderBinding

class d0_2(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {
    override fun run() {
        (target as ProviderBinding).unbindAll()
    }
}
