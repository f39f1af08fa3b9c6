// Stand-in for atomicfu's compiled AtomicRef, handed on to the JDK's field updater.
package atomic

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class AtomicRef(@Volatile @JvmField var value: Any?) {
    companion object {
        @JvmField
        val UPDATER: AtomicReferenceFieldUpdater<AtomicRef, Any> =
            AtomicReferenceFieldUpdater.newUpdater(AtomicRef::class.java, Any::class.java, "value")
    }
}
