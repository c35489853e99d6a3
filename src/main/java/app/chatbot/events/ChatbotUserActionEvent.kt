/*
 * Builds the "Chatbot User Action" event for something the user did in a dialog. It adds a
 * required Type and an optional material id, source, content list and message number to the shared
 * dialog fields.
 */
package app.chatbot.events

class ChatbotUserActionEvent(
    dialogId: String,
    startEvent: String,
    type: UserActionType,
    popupId: String?,
    materialId: String?,
    source: UserActionSource?,
    messageDialogNumber: Int?,
    content: List<String>?
) : ChatbotDialogEvent(
    name = "Chatbot User Action",
    dialogId = dialogId,
    startEvent = startEvent,
    popupId = popupId
) {

    init {
        // Type and source are sent as their analyticsName strings, not as enum names.
        putString("Type", type.analyticsName)
        materialId?.let { putString("Material Id", it) }
        source?.let { putString("Source", it.analyticsName) }
        // A null list leaves the Content key out, but an empty list is still passed to
        // putStringList.
        content?.let { putStringList("Content", it) }
        messageDialogNumber?.let { putInt("Message Dialog Number", it) }
    }

    /**
     * Several names match MessageType values, such as "Survey V Single", so user answers and
     * assistant messages share those labels.
     */
    enum class UserActionType(val analyticsName: String) {
        BUTTON_ANSWER("Button Answer"),
        SURVEY_V_SINGLE("Survey V Single"),
        SURVEY_V_MULTI("Survey V Multi"),
        LINK_TAP("Link Tap"),
        IMAGE_OPEN("Image Open"),
        URL_BUTTON_OPEN("URL Button Open"),
        HORIZONTAL_ARTICLE_OPEN("Horizontal Article Open"),
        VERTICAL_ARTICLE_OPEN("Vertical Article Open"),
        EXIT("Exit"),
        DROPDOWN_TEXT_OPEN("Dropdown Text Open"),
        DROPDOWN_TEXT_CLOSE("Dropdown Text Close"),
        SURVEY_IMG_SINGLE("Survey Img Single"),
        SURVEY_IMG_MULTI("Survey Img Multi")
    }

    enum class UserActionSource(val analyticsName: String) {
        CLOSE("Close"),
        BUTTON("Button")
    }

    companion object
}
