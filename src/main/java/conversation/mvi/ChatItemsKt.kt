/*
 * Each append returns a new copy of the list with one item added under a random UUID id, leaving
 * the receiver unchanged.
 */
package conversation.mvi

import app.message.Message2
import java.util.UUID

fun List<ChatItem>.appendInMessage(message: Message2): List<ChatItem> {
    return toMutableList().apply {
        add(ChatItem.InItem(UUID.randomUUID().toString(), message))
    }
}

fun List<ChatItem>.appendOutMessage(outMessage: String?): List<ChatItem> {
    // A null message returns this same list, and no item is added.
    outMessage ?: return this

    return toMutableList().apply {
        add(ChatItem.OutItem(UUID.randomUUID().toString(), outMessage))
    }
}
