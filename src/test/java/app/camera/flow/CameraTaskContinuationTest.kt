/*
 * Robolectric tests for CameraTaskContinuation blocks 0 to 8 and 13, each built around the object
 * its block works on and invoked directly or inside a channel flow. They cover camera id
 * publishing, layout callbacks, channel sends, sharing commands and start modes, producer flows,
 * and a file store whose updates go through a queue.
 */
package app.camera.flow

import android.app.Activity
import android.hardware.camera2.CameraManager
import java.io.EOFException
import java.io.File
import java.util.concurrent.Executor
import java.util.function.Consumer
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics

@RunWith(RobolectricTestRunner::class)
class CameraTaskContinuationTest {
    // Runs a template the way kotlinx runs a suspend lambda.
    @Suppress("UNCHECKED_CAST")
    private suspend fun run(template: CameraTaskContinuation, value: Any?): Any? = (template as suspend (Any?) -> Any?)(value)

    /**
     * Spins on yield rather than sleeping, so another coroutine on the same runBlocking loop must
     * make the condition true; a condition that never holds hangs the test.
     */
    private suspend fun until(done: () -> Boolean) {
        while (!done()) yield()
    }

    @Test
    fun block0CameraSetsReachTheSource() = runBlocking {
        val manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)!!
        shadowOf(manager).addCamera("0", newCameraCharacteristics())
        shadowOf(manager).addCamera("1", newCameraCharacteristics())
        val source = PipePresenceSource(manager, this)
        val firstSet = Ref.BooleanRef().apply { element = true }
        val block = CameraTaskContinuation(source, firstSet, null, 0)
        // While monitoring is false the block changes nothing: firstSet stays true and the
        // published list stays empty.
        run(block, listOf("7"))
        assertTrue(firstSet.element)
        assertEquals(emptyList<String>(), source.cameras.value)
        source.monitoring.set(true)
        // With monitoring on, the first call clears firstSet and publishes the manager's real ids
        // 0 and 1 instead of the passed list; later calls publish the passed list as it is.
        run(block, listOf("7"))
        assertFalse(firstSet.element)
        assertEquals(listOf("0", "1"), source.cameras.value)
        run(block, listOf("2"))
        assertEquals(listOf("2"), source.cameras.value)
    }

    @Test
    fun block2WritesTheFormattedList() = runBlocking {
        val reporter = reporting.ListReporter()
        val list = listOf("a", "b")
        run(CameraTaskContinuation(reporter, list, "key", null, 2), null)
        // The stored value is a fixed prefix string joined to the formatter's output for the list,
        // kept under the key given to the block.
        assertEquals("VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu" + reporter.formatter.format(list), reporter.values["key"])
    }

    @Test
    fun block3SendsOrReportsTheClosedChannel() = runBlocking {
        // A rendezvous channel: the send waits for the receiver.
        val channel = k7.h_2(Channel())
        val received = async { channel.receive() }
        // The send succeeds only once the receiver takes x, and the returned wrapper's a is Unit.
        assertEquals(Unit, (run(CameraTaskContinuation(channel, "x", null, 3), this) as k7.o_2).a)
        assertEquals("x", received.await())
        channel.close()
        // On a closed channel the block returns rather than throwing, and a is then a k7.m_2.
        assertTrue((run(CameraTaskContinuation(channel, "y", null, 3), this) as k7.o_2).a is k7.m_2)
    }

    @Test
    fun block4AppliesEachCommand() = runBlocking {
        val shared = l7.j0_2(MutableSharedFlow(replay = 2))
        // With replay 2, both values stay cached after START; STOP keeps them, and only
        // STOP_AND_RESET_REPLAY_CACHE empties the cache.
        val block = CameraTaskContinuation(l7.wrap(flowOf(1, 2)), shared, null, 4)
        run(block, SharingCommand.START)
        assertEquals(listOf(1, 2), shared.replayCache)
        run(block, SharingCommand.STOP)
        assertEquals(listOf(1, 2), shared.replayCache)
        run(block, SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
        assertEquals(emptyList<Any>(), shared.replayCache)
    }

    @Test
    fun block5StartsAsTheModeSays() = runBlocking {
        val upstream = l7.wrap(flow { emit(1); awaitCancellation() })
        // Launches block 5 for one start mode and returns the shared flow it fills; the upstream
        // emits 1 and never completes.
        fun share(started: SharingStarted): l7.j0_2 {
            val shared = l7.j0_2(MutableSharedFlow(replay = 1))
            launch { run(CameraTaskContinuation(started, upstream, shared, null, 5), this) }
            return shared
        }
        val eager = share(SharingStarted.Eagerly)
        val lazy = share(SharingStarted.Lazily)
        val whileSubscribed = share(SharingStarted.WhileSubscribed(0, 0))
        until { eager.replayCache == listOf(1) }
        // Lazily and WhileSubscribed wait for a subscriber, so only Eagerly holds 1 before anyone
        // collects.
        assertTrue(lazy.replayCache.isEmpty() && whileSubscribed.replayCache.isEmpty())
        val subscribers = listOf(lazy, whileSubscribed).map { shared -> launch { shared.collect {} } }
        until { lazy.replayCache == listOf(1) && whileSubscribed.replayCache == listOf(1) }
        subscribers.forEach { it.cancel() }
        // WhileSubscribed(0, 0) stops and resets once the subscriber has gone; Lazily keeps sharing.
        until { whileSubscribed.replayCache.isEmpty() }
        assertEquals(listOf(1), lazy.replayCache)
        // The upstreams never finish, so the launched blocks must be cancelled for runBlocking to
        // return.
        coroutineContext.cancelChildren()
    }

    @Test
    fun block1SendsLayoutsWhileCollected() = runBlocking {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val registered = mutableMapOf<Consumer<Any?>, Activity>()
        val backend = object : k2.a_2 {
            override fun b(activity: Activity, executor: Executor, consumer: Consumer<Any?>) {
                registered[consumer] = activity
            }

            override fun c(consumer: Consumer<Any?>) {
                registered.remove(consumer)
            }
        }
        @Suppress("UNCHECKED_CAST")
        val block = CameraTaskContinuation(j2.b_2(backend), activity, null, 1) as suspend ProducerScope<Any?>.() -> Unit
        // An UNDISPATCHED start runs the collector at once up to its first suspension, so the
        // block is already registering when until starts checking.
        val layouts = async(start = CoroutineStart.UNDISPATCHED) { l7.c_2(block, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND).take(2).toList() }
        until { registered.isNotEmpty() }
        assertSame(activity, registered.values.single())
        // Each accept on the registered consumer becomes one emitted layout.
        registered.keys.single().run { accept("a"); accept("b") }
        assertEquals(listOf("a", "b"), layouts.await())
        // take(2) ends collection, which cancels the block and removes its consumer through c.
        assertTrue(registered.isEmpty())
    }

    @Test
    fun block6SendsEachProducedElement() = runBlocking {
        // Capacity -3 stands for the default buffer.
        val produced = l7.c_2({ send(1); send(2); send(3) }, EmptyCoroutineContext, -3, BufferOverflow.SUSPEND)
        // toList receives the three sends in order and ends when the producer block returns.
        assertEquals(listOf(1, 2, 3), produced.toList())
    }

    @Test
    fun block7GivesTheStoredThenNewerValues() = runBlocking {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "store").apply { writeText("") }
        val store = n1.c0_2(this, file, 1)
        // An empty file can't be read.
        assertTrue(runCatching { store.data.first() }.exceptionOrNull() is EOFException)
        file.delete()
        // Once the file is gone the first read gives 1, and setting the state to n1.d(1, 5) gives
        // 5 as the next value.
        val values = async(start = CoroutineStart.UNDISPATCHED) { store.data.take(2).toList() }
        store.Y.S.value = n1.d(1, 5)
        assertEquals(listOf(1, 5), values.await())
    }

    @Test
    fun block8UpdatesThroughTheQueue() = runBlocking {
        // Its own Job lets this scope be cancelled later without ending runBlocking.
        val scope = CoroutineScope(coroutineContext + Job())
        val file = File(RuntimeEnvironment.getApplication().filesDir, "store")
        val store = n1.c0_2(scope, file, 1)
        val plusOne = object : z6.p_2 {
            override fun e(a: Any?, b: Any?): Any? = a as Int + 1
        }
        val values = async(start = CoroutineStart.UNDISPATCHED) { store.data.take(2).toList() }
        // updateData applies plusOne to the current 1 and returns 2, and the collector sees 1 and
        // then 2.
        assertEquals(2, store.updateData(plusOne))
        assertEquals(listOf(1, 2), values.await())
        // A new store on the same file reads 2, so the update reached disk.
        assertEquals(2, n1.c0_2(this, file, 1).data.first())
        // A message still queued when the scope ends fails, and the closed queue takes no more.
        val left = async(start = CoroutineStart.UNDISPATCHED) { store.updateData(plusOne) }
        scope.cancel()
        assertEquals("DataStore scope was cancelled before updateData could complete", runCatching { left.await() }.exceptionOrNull()?.message)
        assertTrue(runCatching { store.updateData(plusOne) }.isFailure)
    }

    @Test
    fun block13TellsTheSessionOfItsCamera() = runBlocking {
        // The monitor's flow sends ids 0 and then 1; block 13 completes a session's a only when
        // that session's id is sent.
        val monitor = d5.x_2(l7.c_2({ send("0"); send("1") }, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND))
        val sessions = listOf("1", "2").associateWith { s.a0_2() }
        sessions.forEach { (id, session) -> run(CameraTaskContinuation(monitor, id, session, null, 13), null) }
        assertEquals("1", sessions["1"]!!.a.await())
        // No 2 is ever sent, so session 2 stays pending.
        assertFalse(sessions["2"]!!.a.isCompleted)
    }
}
