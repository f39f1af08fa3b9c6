// Stand-in for a class of merged kotlinx/CameraX suspend lambdas: id 1 ChannelFlow's producer body, id 8 DataStore's write actor, id 16 a queued item's processing.
package h2

import kotlin.coroutines.Continuation

class b_2(private val captured: Any?, private val item: Any?, completion: Continuation<*>?, private val id: Int) : suspend (Any?) -> Any? {
    constructor(captured: Any?, completion: Continuation<*>?, id: Int) : this(captured, null, completion, id)

    override suspend fun invoke(receiver: Any?): Any? = when (id) {
        1 -> (captured as m7.e_2).collectTo(receiver as k7.u_2)
        8 -> (captured as n1.Actor).b(receiver as kotlinx.coroutines.CoroutineScope)
        else -> {
            android.util.Log.d("CXCP", "PruningProcessingQueue: Processing $item")
            (captured as d5.p_2).process(item)
        }
    }
}
