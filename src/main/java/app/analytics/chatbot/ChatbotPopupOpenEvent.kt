/*
 * Records an analytics event for opening a chatbot popup, with a required popup id and a Type
 * parameter telling how the popup was opened.
 */
package app.analytics.chatbot

class ChatbotPopupOpenEvent(
    dialogId: String,
    startEvent: String,
    popupId: String,
    type: PopupType
) : ChatbotEvent(EventName.CHATBOT_POPUP_OPEN, dialogId, startEvent, popupId) {
    init {
        putString(EventParamName.TYPE, type.analyticsName)
    }

    /**
     * Maps each popup type to the string sent as its Type value.
     */
    enum class PopupType(val analyticsName: String) {
        BUTTON_ANSWER(EventParamValue.BUTTON_ANSWER),
        BACKGROUND(EventParamValue.BACKGROUND)
    }
}
