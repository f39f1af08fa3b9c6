// Stand-in for a library's callback holder (renamed).
package state

import support.OwnerCallback

class CallbackHolder(@JvmField val callback: OwnerCallback)
