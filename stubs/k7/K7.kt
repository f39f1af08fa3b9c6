// Stand-ins for kotlinx channel types: SendChannel (v_2), Channel (h_2), ProducerCoroutine (u_2), ChannelResult and its Failed and Closed (o_2, n_2, m_2).
package k7

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch

interface v_2 : SendChannel<Any?> {
    fun n(element: Any?, k: Continuation<Any?>): Any? = (suspend { send(element) }).startCoroutineUninterceptedOrReturn(k)
}

open class n_2

class m_2(@JvmField val a: Throwable?) : n_2()

class o_2(@JvmField val a: Any?)

class h_2(channel: Channel<Any?> = Channel(Channel.UNLIMITED)) : v_2, Channel<Any?> by channel {
    // trySend: Unit when sent, m_2 when closed, n_2 when full.
    fun k(element: Any?): Any? {
        val sent = trySend(element)
        // Each full channel gives a new n_2 here, whereas kotlinx shares one Failed instance.
        return if (sent.isSuccess) Unit else if (sent.isClosed) m_2(sent.exceptionOrNull()) else n_2()
    }

    fun o() = onReceive
}

class u_2(override val coroutineContext: CoroutineContext, channel: Channel<Any?>) : ProducerScope<Any?>, v_2, Channel<Any?> by channel {
    override val channel: SendChannel<Any?>
        get() = this

    // Runs block(receiver) in the context; the channel closes when it ends, with the cause if it fails.
    fun h0(start: CoroutineStart, receiver: Any?, block: h2.b_2) {
        // Block runs in a newly launched job, not in this object as kotlinx's ProducerCoroutine
        // does.
        CoroutineScope(coroutineContext).launch(start = start) {
            try {
                block(receiver)
                close()
            } catch (e: Throwable) {
                close(e)
                throw e
            }
        }
    }
}
