// Stand-ins for CameraX's Threads and Preconditions, atomicfu's atomic() and CallbackToFutureAdapter.
package util

import android.os.Looper
import async.AsyncResult
import atomic.AtomicRef
import java.util.concurrent.CompletableFuture
import support.ResolverTask

object Threads {
    fun isMainThread(): Boolean = Looper.getMainLooper().isCurrentThread
}

object Checks {
    fun checkState(message: String, condition: Boolean) {
        check(condition) { message }
    }
}

object AtomicRefs {
    fun of(initial: Any?): AtomicRef = AtomicRef(initial)
}

object FutureBuilder {
    /**
     * Runs the resolver asynchronously; CallbackToFutureAdapter calls its resolver inline.
     */
    fun build(resolver: ResolverTask): AsyncResult = CompletableFuture.runAsync(resolver)
}
