/*
 * Records an analytics event for an assistant error in a chatbot dialog, along with its reason.
 */
package app.analytics.chatbot

class ChatbotAssistantErrorEvent(
    dialogId: String,
    startEvent: String,
    popupId: String?,
    reason: String?,
) : ChatbotEvent(
    name = EventName.CHATBOT_ASSISTANT_ERROR,
    dialogId = dialogId,
    startEvent = startEvent,
    popupId = popupId
) {
    init {
        // A null reason is still sent, as the fallback text "Unknown reason".
        putString(EventParamName.REASON, reason ?: "Unknown reason")
    }
}
