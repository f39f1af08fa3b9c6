// Stand-ins for a camera session's callback, owner and state.
package session

class SessionCallback(@JvmField val retained: Boolean)

class SessionOwner

enum class SessionState { PENDING, CREATING, CREATED }
