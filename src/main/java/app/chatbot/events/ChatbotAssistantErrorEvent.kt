/*
 * Builds the "Chatbot Assistant Error" dialog event with one extra field.
 */
package app.chatbot.events

class ChatbotAssistantErrorEvent(
    dialogId: String,
    startEvent: String,
    popupId: String?,
    reason: String?
) : ChatbotDialogEvent(
    name = "Chatbot Assistant Error",
    dialogId = dialogId,
    startEvent = startEvent,
    popupId = popupId
) {

    init {
        // A null reason is sent as "Unknown reason", so the Reason key is always present.
        putString("Reason", reason ?: "Unknown reason")
    }

    companion object
}
