/*
 * Runs CameraTaskContinuation blocks 9 to 15 under Robolectric by calling each one with null.
 * Every test builds the object a block works on, starts the block, and uses yield or join to check
 * what happens while it waits and after it ends.
 */
package app.camera.flow

import android.hardware.camera2.CameraManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CameraPipeBlocksTest {
    @Suppress("UNCHECKED_CAST")
    private suspend fun run(template: CameraTaskContinuation): Any? = (template as suspend (Any?) -> Any?)(null)

    @Test
    fun blocks9And10ReturnWhatTheDeferredGives() = runBlocking {
        val later = i7.o_2()
        val owner = object : o.b0_2 {
            override fun a(list: List<*>, config: o.k1_2): Any = later
            override fun c(key: o.b_2, values: Map<*, *>): Any = i7.o_2().apply { completeExceptionally(IllegalStateException("no")) }
        }
        // async starts block 9 in a child coroutine, and yield lets it suspend on later before
        // later gets its value, so the block has to wait for it.
        val value = async { run(CameraTaskContinuation(owner, null, listOf(1), o.k1_2(), 9)) }
        yield()
        later.S("done")
        assertEquals("done", value.await())
        // Block 10 passes on the failure of the object that c returns, so its message no reaches
        // the caller.
        assertEquals("no", runCatching { run(CameraTaskContinuation(owner, null, o.b_2(), emptyMap<Any, Any>(), 10)) }.exceptionOrNull()?.message)
    }

    @Test
    fun block11EmptiesTheQueueUnderTheMutex() = runBlocking {
        val session = o.a1_2()
        session.e.addAll(listOf(1, 2))
        // Because the mutex is taken first, block 11 suspends on it and both items stay; after
        // unlock it empties e and leaves the mutex free.
        session.c.lock()
        val drain = launch { run(CameraTaskContinuation(session, null, 11)) }
        yield()
        assertEquals(2, session.e.size)
        session.c.unlock()
        drain.join()
        assertTrue(session.e.isEmpty() && !session.c.isLocked)
    }

    @Test
    fun block12ShutdownAwaitsControllersAndClosesAll() = runBlocking {
        fun logs(): List<String> = ShadowLog.getLogsForTag("CXCP").map { it.msg }
        val devices = CoroutineScope(coroutineContext + Job())
        val backend = s.x_2(s.Devices(s.RetryingOpener(s.s1_2 { _, _ -> null }), devices))
        val closes = s.g0_2()
        val fails = s.g0_2()
        backend.g.addAll(listOf(closes, fails))
        val shutdown = launch { run(CameraTaskContinuation(backend, null, 12)) }
        yield()
        // yield lets block 12 reach its wait; it cannot finish while neither controller's closed
        // value is set.
        assertFalse(shutdown.isCompleted)
        // One controller reports true and the other false; only the false one is logged as a
        // failed closure, and no close-all failure is logged while the device scope lives.
        closes.closed.S(true)
        fails.closed.S(false)
        shutdown.join()
        assertTrue(backend.d.a.a.h.isCompleted)
        assertEquals(listOf("Failed to await closure from $fails!"), logs().filter { it.startsWith("Failed") || it.startsWith("Camera close") })
        // Once the device scope has ended its queue refuses the request, and shutdown still ends.
        devices.coroutineContext.job.cancelAndJoin()
        run(CameraTaskContinuation(backend, null, 12))
        assertEquals("Camera close all request failed!", logs().last())
    }

    @Test
    fun block14TellsTheCallbackOnlyOfAFailedOpen() = runBlocking {
        val refused = s.h_2()
        // The opener lambda throws SecurityException, yet block 14 returns null; refused.closed
        // then holds CAMERA2_EXCEPTION with a nested value of 8.
        assertNull(run(CameraTaskContinuation(s.s1_2 { _, _ -> throw SecurityException() }, "0", refused, null, 14)))
        val info = refused.closed.await() as s.g_2
        assertEquals(listOf(s.e2_2.CAMERA2_EXCEPTION, 8), listOf(info.a, info.b?.a))
        val manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)!!
        shadowOf(manager).addCamera("0", newCameraCharacteristics())
        val opened = s.h_2()
        // With Runnable::run as the executor, callbacks run on the calling thread; a successful
        // open of the shadow camera leaves opened.closed unset.
        assertNull(run(CameraTaskContinuation(s.s1_2(s.Camera2Opener(manager, Runnable::run)), "0", opened, null, 14)))
        assertFalse(opened.closed.isCompleted)
    }

    @Test
    fun block15ProcessesPrunedItemsInOrderAndHandsBackTheRest() = runBlocking {
        val seen = mutableListOf<Any?>()
        val handedBack = mutableListOf<Any?>()
        val next = Channel<Unit>()
        // The last lambda records an item, waits on the rendezvous channel next, then records
        // done, so one send lets exactly one item finish; the first lambda drops skip.
        val queue = d5.p_2({ it.remove("skip") }, { handedBack.addAll(it) }) { seen += it; next.receive(); seen += "done" }
        val scope = CoroutineScope(coroutineContext + Job())
        queue.processIn(scope)
        listOf("a", "skip", "b", "c").forEach { queue.e_3.k(it) }
        while (seen.isEmpty()) yield()
        next.send(Unit)
        while (seen.size < 3) yield()
        assertEquals(listOf("a", "done", "b"), seen)
        // Cancelling stops b while it waits; only c, still queued, is handed back, and skip never
        // reaches processing.
        scope.coroutineContext.job.cancelAndJoin()
        assertEquals(listOf("c"), handedBack)
    }
}
