/*
 * Checks that each DispatcherFactory constant builds a new ExecutorDispatcher from the Executor
 * registered under its qualifier, and that create throws NullPointerException when that Executor
 * is missing.
 */
package app.dispatch

import components.QualifiedKey
import coroutines.ExecutorDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import qualifiers.Background
import qualifiers.Blocking
import qualifiers.Lightweight
import qualifiers.UiThread
import services.ScopedContainer
import java.util.concurrent.Executor
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class DispatcherFactoryTest {
    @Test
    fun eachQualifierGetsItsOwnExecutor() {
        val factories = mapOf(
            Background::class.java to DispatcherFactory.BACKGROUND,
            Lightweight::class.java to DispatcherFactory.LIGHTWEIGHT,
            Blocking::class.java to DispatcherFactory.BLOCKING,
            UiThread::class.java to DispatcherFactory.UI_THREAD
        )
        // Each pool's single thread is named after its qualifier, so the thread name seen inside
        // withContext shows which executor ran the block.
        val pools = factories.keys.associateWith { qualifier ->
            Executors.newSingleThreadExecutor { Thread(it, qualifier.simpleName) }
        }
        val container = ScopedContainer(pools.entries.associate { (qualifier, pool) ->
            QualifiedKey(qualifier, Executor::class.java) to pool as Any
        })
        for ((qualifier, factory) in factories) {
            val dispatcher = factory.create(container) as ExecutorDispatcher
            // create builds a new dispatcher on every call.
            assertNotSame(dispatcher, factory.create(container))
            val thread = runBlocking { withContext(dispatcher) { Thread.currentThread().name } }
            assertEquals(qualifier.simpleName, thread)
        }
        // The pools are created per test and shut down here; a failed assertion skips this step.
        pools.values.forEach { it.shutdown() }
    }

    @Test(expected = NullPointerException::class)
    fun missingExecutorFails() {
        DispatcherFactory.BLOCKING.create(ScopedContainer(emptyMap()))
    }
}
