// Stand-in for DataStore: the stored values as a stream, and their update.
package store

import kotlinx.coroutines.flow.Flow

interface ValueStore {
    fun values(): Flow<Any?>

    suspend fun update(transform: suspend (Any?) -> Any?): Any?
}
