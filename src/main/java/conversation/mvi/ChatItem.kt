/*
 * A chat entry is either incoming, holding a Message2, or outgoing, holding plain text; both kinds
 * expose an id.
 */
package conversation.mvi

import app.message.Message2

sealed class ChatItem(open val id: String) {
    data class InItem(
        override val id: String,
        val message: Message2,
    ) : ChatItem(id)

    data class OutItem(
        override val id: String,
        val text: String,
    ) : ChatItem(id)
}
