// Stand-ins for Flutter's BinaryMessenger, BinaryMessageHandler and BinaryReply.
package messaging

import java.nio.ByteBuffer

interface Messenger {
    fun send(channel: String, message: ByteBuffer?)

    fun sendWithReply(channel: String, message: ByteBuffer?, reply: Reply?)

    fun setHandler(channel: String, handler: MessageHandler?)
}

fun interface MessageHandler {
    fun onMessage(message: ByteBuffer?, reply: Reply)
}

fun interface Reply {
    fun reply(message: ByteBuffer?)
}
