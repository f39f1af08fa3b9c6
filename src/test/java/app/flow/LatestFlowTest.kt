/*
 * Tests that LatestFlow cancels the previous transform when a new value arrives, and that
 * collectScoped applies its context element only while its block runs.
 */
package app.flow

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LatestFlowTest {
    @Test
    fun newValueCancelsPreviousTransform() = runBlocking {
        val started = mutableListOf<Any?>()
        val got = mutableListOf<Any?>()
        LatestFlow({ value ->
            started.add(value)
            // flowOf emits all three values at once while each transform waits 50 ms, so 1 and 2
            // are cancelled during the delay and only 3 emits.
            delay(50)
            emit("out $value")
        }, flowOf(1, 2, 3)).collect { got.add(it) }
        assertEquals(listOf(1, 2, 3), started)
        assertEquals(listOf("out 3"), got)
    }

    @Test
    fun collectScopedRestoresThreadStateOnSuspend() = runBlocking {
        val local = ThreadLocal<String>()
        local.set("caller")
        val gate = CompletableDeferred<Unit>()
        var inside: String? = null
        val result = async(start = CoroutineStart.UNDISPATCHED) {
            collectScoped(local.asContextElement("block"), 41, null) {
                inside = local.get()
                gate.await()
                it as Int + 1
            }
        }
        // UNDISPATCHED ran the block on this thread until gate.await suspended it; the
        // thread-local now reads caller again because the context element restores it on suspend.
        val whileSuspended: String? = local.get()
        gate.complete(Unit)
        assertEquals(42, result.await())
        assertEquals("caller", whileSuspended)
        assertEquals("block", inside)
    }
}
