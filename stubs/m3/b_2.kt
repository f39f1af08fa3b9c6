// Stand-in for a merged map operator: kind 2 maps DataStore states to their values.
package m3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class b_2(kind: Int, flow: l7.g_2) : l7.g_2, Flow<Any?> by flow.map({ state ->
    when (state) {
        is n1.o0_2 -> throw state.b
        is n1.d -> state.b
        else -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
    }
})
