// Stand-in for atomicfu's AtomicInt.
package m2

import java.util.concurrent.atomic.AtomicInteger

class k_2 {
    @JvmField
    val T: AtomicInteger = AtomicInteger()
}
