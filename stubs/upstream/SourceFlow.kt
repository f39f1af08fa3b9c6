// Stand-in for a renamed kotlinx Flow, handed on to kotlinx.
package upstream

typealias SourceFlow = kotlinx.coroutines.flow.Flow<Any?>
