// Stand-ins for Guava's FutureCallback and immediate future, handed on to the JDK's CompletableFuture.
package futures

import async.AsyncResult
import java.util.concurrent.CompletableFuture

interface FutureListener {
    fun onSuccess(result: Any?)

    fun onFailure(error: Throwable)
}

object ImmediateFuture {
    @JvmField
    val EMPTY: AsyncResult = CompletableFuture.completedFuture(null)
}
