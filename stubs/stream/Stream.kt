// Stand-ins for kotlinx's Flow and FlowCollector, handed on to kotlinx.
package stream

typealias Stream = kotlinx.coroutines.flow.Flow<Any?>

typealias StreamCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
