// Stand-in for kotlinx's ClosedSendChannelException.
package f4

typealias d = kotlinx.coroutines.channels.ClosedSendChannelException
