// Stand-ins for kotlinx's CoroutineScope, Job, CoroutineStart and launch, handed on to kotlinx.
package jobs

import kotlinx.coroutines.launch

typealias Scope = kotlinx.coroutines.CoroutineScope

typealias Handle = kotlinx.coroutines.Job

typealias StartMode = kotlinx.coroutines.CoroutineStart

object Launcher {
    // mask 1: the context is left out, as in launch$default.
    @JvmStatic
    fun launch(scope: Scope, start: StartMode, block: suspend (Scope) -> Unit, mask: Int): Handle =
        scope.launch(start = start, block = block)
}
