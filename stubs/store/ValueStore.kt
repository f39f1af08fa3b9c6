// Stand-in for DataStore: the stored values as a stream, and their update.
package store

import stream.Stream

interface ValueStore {
    fun values(): Stream

    suspend fun update(transform: suspend (Any?) -> Any?): Any?
}
