/*
 * Records an analytics event for a user action in a chatbot dialog, such as answering a button or
 * survey, tapping a link, or opening an article or image. The base event writes the dialog fields,
 * and this class adds the action type plus any optional details it is given. Every optional
 * argument has no default, so callers must pass each one, using null where it does not apply.
 */
package app.analytics.chatbot

class ChatbotUserActionEvent(
    dialogId: String,
    startEvent: String,
    type: UserActionType,
    popupId: String?,
    materialId: String?,
    source: ActionSource?,
    messageDialogNumber: Int?,
    content: List<String>?,
) : ChatbotEvent(
    name = EventName.CHATBOT_USER_ACTION,
    dialogId = dialogId,
    startEvent = startEvent,
    popupId = popupId
) {
    /**
     * Only Type is always written. A null material id, source, content list or dialog number
     * leaves its key out of the event entirely, so it is never sent as an empty value.
     */
    init {
        putString(EventParamName.TYPE, type.analyticsName)
        materialId?.let { putString(EventParamName.MATERIAL_ID, it) }
        source?.let { putString(EventParamName.SOURCE, it.analyticsName) }
        // Content is stored as a list of strings, for example the options chosen in a multi-choice
        // survey.
        content?.let { putStringList(EventParamName.CONTENT, it) }
        messageDialogNumber?.let { putInt(EventParamName.MESSAGE_DIALOG_NUMBER, it) }
    }

    /**
     * Reported under the Source key, telling whether a close control or a button triggered the
     * action.
     */
    enum class ActionSource(val analyticsName: String) {
        CLOSE(EventParamValue.CLOSE),
        BUTTON(EventParamValue.BUTTON)
    }

    /**
     * Each constant carries the exact string sent as the Type parameter.
     */
    enum class UserActionType(val analyticsName: String) {
        BUTTON_ANSWER(EventParamValue.BUTTON_ANSWER),
        SURVEY_V_SINGLE(EventParamValue.SURVEY_V_SINGLE),
        SURVEY_V_MULTI(EventParamValue.SURVEY_V_MULTI),
        LINK_TAP(EventParamValue.LINK_TAP),
        IMAGE_OPEN(EventParamValue.IMAGE_OPEN),
        URL_BUTTON_OPEN(EventParamValue.URL_BUTTON_OPEN),
        HORIZONTAL_ARTICLE_OPEN(EventParamValue.HORIZONTAL_ARTICLE_OPEN),
        VERTICAL_ARTICLE_OPEN(EventParamValue.VERTICAL_ARTICLE_OPEN),
        EXIT(EventParamValue.EXIT),
        DROPDOWN_TEXT_OPEN(EventParamValue.DROPDOWN_TEXT_OPEN),
        DROPDOWN_TEXT_CLOSE(EventParamValue.DROPDOWN_TEXT_CLOSE),
        SURVEY_IMG_SINGLE(EventParamValue.SURVEY_IMG_SINGLE),
        SURVEY_IMG_MULTI(EventParamValue.SURVEY_IMG_MULTI),
    }
}
