// Stand-in for Play services' TaskCompletionSource, handed on to kotlinx's CompletableDeferred.
package completion

import kotlinx.coroutines.CompletableDeferred

class TaskResult {
    @JvmField
    val task: CompletableDeferred<Any?> = CompletableDeferred()

    /**
     * A second completion is dropped silently here, whereas Play services' TaskCompletionSource
     * throws on it.
     */
    fun setResult(value: Any?) {
        task.complete(value)
    }

    fun setException(error: Exception) {
        task.completeExceptionally(error)
    }
}
