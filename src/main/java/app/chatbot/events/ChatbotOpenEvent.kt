/*
 * Builds the "Chatbot Open" dialog event, adding the caller's Source string to the shared dialog
 * fields.
 */
package app.chatbot.events

class ChatbotOpenEvent(
    dialogId: String,
    startEvent: String,
    source: String,
    popupId: String?
) : ChatbotDialogEvent(
    name = "Chatbot Open",
    dialogId = dialogId,
    startEvent = startEvent,
    popupId = popupId
) {

    init {
        putString("Source", source)
    }

    companion object
}
