// Stand-ins for androidx.window's WindowInfoTrackerImpl (b_2), its layout consumer (i_2) and unregister action (j_2).
package j2

import java.util.function.Consumer

// T is the window backend.
class b_2(@JvmField val T: Any?)

// kind 0 sends each layout info to the producer.
class i_2(kind: Int, private val producer: k7.u_2) : Consumer<Any?> {
    override fun accept(info: Any?) {
        producer.trySend(info)
    }
}

class j_2(private val tracker: b_2, private val consumer: i_2) : () -> Unit {
    override fun invoke() = (tracker.T as k2.a_2).c(consumer)
}
