// Stand-in for CameraX's failure of an interrupted wait.
package errors

class InterruptedFailure(cause: InterruptedException) : IllegalStateException(cause)
