/*
 * Records an analytics event for opening the chatbot, adding the given source string to the shared
 * dialog fields.
 */
package app.analytics.chatbot

class ChatbotOpenEvent(
    dialogId: String,
    startEvent: String,
    source: String,
    popupId: String?
) : ChatbotEvent(EventName.CHATBOT_OPEN, dialogId, startEvent, popupId) {
    init {
        putString(EventParamName.SOURCE, source)
    }
}
