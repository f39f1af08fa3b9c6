// Stand-in for kotlinx's Mutex: c locks, e unlocks.
package r7

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.Mutex

class b_2(mutex: Mutex = Mutex()) : Mutex by mutex {
    fun c(k: Continuation<Any?>): Any? = (suspend { lock() }).startCoroutineUninterceptedOrReturn(k)

    fun e(owner: Any?) = unlock(owner)
}
