// Stand-in for Kotlin's EmptyCoroutineContext holder.
package q6

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object g_2 {
    @JvmField
    val S: CoroutineContext = EmptyCoroutineContext
}
