// Stand-in for Flutter's DartMessenger: routes each channel's messages to its handler in process.
package engine

import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import messaging.MessageHandler
import messaging.Reply

class MessageDispatcher {
    private val handlers: ConcurrentHashMap<String, MessageHandler> = ConcurrentHashMap()

    fun registerHandler(channel: String, handler: MessageHandler?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }

    // With no handler the reply gets null; with no reply the answer is dropped.
    fun sendWithReply(channel: String, message: ByteBuffer?, reply: Reply?) {
        val answer: Reply = reply ?: Reply {}
        val handler: MessageHandler? = handlers[channel]
        if (handler == null) answer.reply(null) else handler.onMessage(message, answer)
    }
}
