// Stand-ins for a library's session types (not identified): the owner (b0_2), its keys (k1_2, b_2) and a locked queue (a1_2).
package o

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

// m(owner) is the collaborator that starts the work; a and c return an i7.o_2.
interface b0_2 {
    fun a(list: List<*>, config: k1_2): Any

    fun c(key: b_2, values: Map<*, *>): Any

    companion object {
        fun m(owner: b0_2): b0_2 = owner
    }
}

class k1_2

class b_2

class a1_2 {
    @JvmField
    val c: r7.b_2 = r7.b_2()

    @JvmField
    val e: Queue<Any?> = ConcurrentLinkedQueue()
}
