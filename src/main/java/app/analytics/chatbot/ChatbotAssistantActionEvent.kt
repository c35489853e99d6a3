/*
 * Records an analytics event for something the chatbot assistant showed in a dialog, such as a
 * text, article, image, survey or material card. The base event supplies the dialog, start-event
 * and popup fields, and this class adds the message details and the content type.
 */
package app.analytics.chatbot

class ChatbotAssistantActionEvent(
    dialogId: String,
    startEvent: String,
    type: ActionType,
    messageId: String?,
    messageDialogNumber: Int? = null,
    popupId: String? = null,
    materialId: String? = null
) : ChatbotEvent(
    EventName.CHATBOT_ASSISTANT_ACTION,
    dialogId,
    startEvent,
    popupId
) {
    init {
        // Each optional argument is written only when it is non-null, so a missing message id,
        // dialog number or material id leaves that key out of the event.
        messageId?.let { putString(EventParamName.MESSAGE_ID, it) }
        putString(EventParamName.TYPE, type.analyticsName)
        messageDialogNumber?.let { putInt(EventParamName.MESSAGE_DIALOG_NUMBER, it) }
        materialId?.let { putString(EventParamName.MATERIAL_ID, it) }
    }

    /**
     * Each constant carries the exact string sent as the Type parameter.
     */
    enum class ActionType(val analyticsName: String) {
        TEXT(EventParamValue.TEXT),
        TEXT_LINK(EventParamValue.TEXT_LINK),
        HORIZONTAL_ARTICLE(EventParamValue.HORIZONTAL_ARTICLE),
        VERTICAL_ARTICLE(EventParamValue.VERTICAL_ARTICLE),
        IMAGE(EventParamValue.IMAGE),
        DISCLAIMER(EventParamValue.DISCLAIMER),
        SURVEY_V_SINGLE(EventParamValue.SURVEY_V_SINGLE),
        SURVEY_V_MULTI(EventParamValue.SURVEY_V_MULTI),
        MATERIAL_CARD(EventParamValue.MATERIAL_CARD),
        /**
         * The constant name and the value sent differ: FOLDABLE_TEXT is reported as "Dropdown
         * Text".
         */
        FOLDABLE_TEXT(EventParamValue.DROPDOWN_TEXT),
        SURVEY_IMG_SINGLE(EventParamValue.SURVEY_IMG_SINGLE),
        SURVEY_IMG_MULTI(EventParamValue.SURVEY_IMG_MULTI);
    }
}
