package app.flow

import kotlinx.coroutines.CancellationException

/**
 * Cancels the child of a scoped flow whose value has been superseded.
 */
class ChildCancellation(message: String) : CancellationException(message)
