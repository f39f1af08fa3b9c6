// Stand-ins for CameraX's camera availability monitor (x_2) and PruningProcessingQueue (p_2).
package d5

// V is the availability flow.
class x_2(@JvmField val V: Any?)

// f holds the pending items, e_3 is the channel of new ones.
abstract class p_2 {
    @JvmField
    val f: Any = n6.g_2()

    @JvmField
    val e_3: Any = k7.h_2()

    companion object {
        // Closes the channel and hands what was not processed on.
        fun a(queue: p_2, cause: Throwable?): Unit = TODO("block 15")
    }
}
