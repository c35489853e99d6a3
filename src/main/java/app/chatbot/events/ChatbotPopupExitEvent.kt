/*
 * Builds the "Chatbot Popup Exit" event, and its popupId is non-null, so Id Popup is always sent.
 */
package app.chatbot.events

class ChatbotPopupExitEvent(
    dialogId: String,
    startEvent: String,
    popupId: String
) : ChatbotDialogEvent(
    name = "Chatbot Popup Exit",
    dialogId = dialogId,
    startEvent = startEvent,
    popupId = popupId
) {

    companion object
}
