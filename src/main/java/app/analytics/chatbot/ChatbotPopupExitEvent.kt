/*
 * Records an analytics event for leaving a chatbot popup, with the popup id required.
 */
package app.analytics.chatbot

class ChatbotPopupExitEvent(
    dialogId: String,
    startEvent: String,
    popupId: String
) : ChatbotEvent(EventName.CHATBOT_POPUP_EXIT, dialogId, startEvent, popupId)
