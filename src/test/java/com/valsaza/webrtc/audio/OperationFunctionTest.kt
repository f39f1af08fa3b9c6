/*
 * Checks what several kinds of OperationFunction do when they serve as fold operations over the
 * ExecutionContext types and as the completion callback of an UpdateRequest. Named gives a context
 * element a chosen key and a printable name, so the order of a context can be read from its
 * toString. Interceptor sits under the interceptor key. The keys a and b differ because each
 * object expression creates its own instance, and the contexts match keys by identity.
 */
package com.valsaza.webrtc.audio

import context.ContextElement
import context.ExecutionContext
import coroutines.ContextInterceptor
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import store.UpdateRequest
import java.io.IOException
import java.util.concurrent.CancellationException

@RunWith(RobolectricTestRunner::class)
class OperationFunctionTest {
    class Named(private val key: ExecutionContext.Key, private val name: String) : ContextElement {
        override fun getKey(): ExecutionContext.Key = key
        override fun toString(): String = name
    }

    object Interceptor : ContextInterceptor {
        override fun toString(): String = "interceptor"
    }

    private val a = object : ExecutionContext.Key {}
    private val b = object : ExecutionContext.Key {}

    @Test
    fun plusKeepsOneElementPerKeyWithInterceptorFirst() {
        val context = Named(a, "a1").plus(Named(b, "b")).plus(Interceptor).plus(Named(a, "a2"))
        // a2 replaces a1 under key a, so three elements remain, and the interceptor is listed
        // first even though it was added third.
        assertEquals("[interceptor, a2, b]", context.toString())
        // Folding from 0 with kind 4 must end at 3, one for each remaining element.
        assertEquals(3, context.fold(0, OperationFunction(4)))
    }

    @Test
    fun updateRequestFailsWithCauseOrCancellation() {
        val failed = UpdateRequest(CompletableDeferred())
        val cause = IOException("disk")
        OperationFunction(5).invoke(failed, cause)
        // Kind 5 given a cause must complete the ack exceptionally with that same throwable, not a
        // wrapper.
        assertSame(cause, failed.ack.getCompletionExceptionOrNull())
        val cancelled = UpdateRequest(CompletableDeferred())
        OperationFunction(5).invoke(cancelled, null)
        // Given a null cause, the ack must end as cancelled instead.
        assertTrue(cancelled.ack.getCompletionExceptionOrNull() is CancellationException)
    }

    @Test(expected = IllegalStateException::class)
    fun kindSevenFailsOnAccumulator() {
        // Kind 7 passes a null accumulator through as null; the next call, given a non-null
        // accumulator, must throw the IllegalStateException that the annotation expects.
        assertNull(OperationFunction(7).invoke(null, Named(a, "a")))
        OperationFunction(7).invoke("accumulated", Named(a, "a"))
    }
}
