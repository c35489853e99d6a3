/*
 * Builds the "Chatbot Popup Show" event, and because popupId is non-null, Id Popup is always put
 * alongside the shared fields.
 */
package app.chatbot.events

class ChatbotPopupShowEvent(
    dialogId: String,
    startEvent: String,
    popupId: String
) : ChatbotDialogEvent(
    name = "Chatbot Popup Show",
    dialogId = dialogId,
    startEvent = startEvent,
    popupId = popupId
) {

    companion object
}
