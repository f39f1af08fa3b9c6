// Stand-in for Kotlin's CoroutineContext under another name.
package execution

typealias ExecutionContext = kotlin.coroutines.CoroutineContext
