/*
 * Builds the "Chatbot Popup Open" event with a required popup id, so Id Popup is always put.
 */
package app.chatbot.events

class ChatbotPopupOpenEvent(
    dialogId: String,
    startEvent: String,
    popupId: String,
    type: PopupType
) : ChatbotDialogEvent(
    name = "Chatbot Popup Open",
    dialogId = dialogId,
    startEvent = startEvent,
    popupId = popupId
) {

    init {
        putString("Type", type.analyticsName)
    }

    /**
     * The Type field takes one of two values, "Button Answer" or "Background".
     */
    enum class PopupType(val analyticsName: String) {
        BUTTON_ANSWER("Button Answer"),
        BACKGROUND("Background")
    }

    companion object
}
