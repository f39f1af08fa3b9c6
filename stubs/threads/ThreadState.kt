// Stand-in for kotlinx's internal updateThreadContext and restoreThreadContext over ThreadContextElements.
package threads

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object ThreadState {
    /**
     * Ignores countOrElement and always returns a list; kotlinx uses it to skip contexts without
     * thread elements.
     */
    @JvmStatic
    fun update(context: CoroutineContext, countOrElement: Any?): Any? =
        context.fold(ArrayList<Pair<ThreadContextElement<Any?>, Any?>>()) { saved, element ->
            if (element is ThreadContextElement<*>) {
                @Suppress("UNCHECKED_CAST")
                val threadElement: ThreadContextElement<Any?> = element as ThreadContextElement<Any?>
                saved.add(threadElement to threadElement.updateThreadContext(context))
            }
            saved
        }

    @JvmStatic
    fun restore(context: CoroutineContext, previous: Any?) {
        @Suppress("UNCHECKED_CAST")
        for ((element, old) in (previous as List<Pair<ThreadContextElement<Any?>, Any?>>).asReversed()) {
            element.restoreThreadContext(context, old)
        }
    }
}
