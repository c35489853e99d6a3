/*
 * Builds the "Chatbot Assistant Action" analytics event for a message the assistant shows, adding
 * message fields on top of the dialog fields that the parent constructor puts.
 */
package app.chatbot.events

class ChatbotAssistantActionEvent(
    dialogId: String,
    startEvent: String,
    type: MessageType,
    messageId: String?,
    messageDialogNumber: Int? = null,
    popupId: String? = null,
    materialId: String? = null
) : ChatbotDialogEvent(
    name = "Chatbot Assistant Action",
    dialogId = dialogId,
    startEvent = startEvent,
    popupId = popupId
) {

    init {
        // Each optional field is put only when it is non-null, so a missing value leaves its key
        // out of the event instead of sending an empty one.
        messageId?.let { putString("Id Message", it) }
        putString("Type", type.analyticsName)
        messageDialogNumber?.let { putInt("Message Dialog Number", it) }
        materialId?.let { putString("Material Id", it) }
    }

    /**
     * The analyticsName strings are sent, not the enum names, so FOLDABLE_TEXT goes out as
     * "Dropdown Text".
     */
    enum class MessageType(val analyticsName: String) {
        TEXT("Text"),
        TEXT_LINK("Text Link"),
        HORIZONTAL_ARTICLE("Horizontal Article"),
        VERTICAL_ARTICLE("Vertical Article"),
        IMAGE("Image"),
        DISCLAIMER("Disclaimer"),
        SURVEY_V_SINGLE("Survey V Single"),
        SURVEY_V_MULTI("Survey V Multi"),
        MATERIAL_CARD("Material Card"),
        FOLDABLE_TEXT("Dropdown Text"),
        SURVEY_IMG_SINGLE("Survey Img Single"),
        SURVEY_IMG_MULTI("Survey Img Multi")
    }

    companion object
}
