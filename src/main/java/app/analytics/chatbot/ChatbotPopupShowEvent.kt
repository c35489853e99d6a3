/*
 * Records an analytics event for a chatbot popup being shown, with the popup id required.
 */
package app.analytics.chatbot

class ChatbotPopupShowEvent(
    dialogId: String,
    startEvent: String,
    popupId: String
) : ChatbotEvent(EventName.CHATBOT_POPUP_SHOW, dialogId, startEvent, popupId)
