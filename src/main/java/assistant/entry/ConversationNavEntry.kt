/*
 * A serializable singleton route for the conversation start destination, with a short readable
 * toString.
 */
package assistant.entry

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("syvavio.assistant.feature.entry.AssistantNavEntry.Conversation")
public data object ConversationNavEntry {
    override fun toString(): String = "Conversation"
}
