/*
 * Base for every chatbot analytics event and home of the shared event names, parameter keys and
 * parameter values. Its init block writes the dialog id, start event and optional popup id before
 * any subclass init block runs. Each subclass then adds its own parameters to the same event. The
 * enums in the subclasses take their reported strings from EventParamValue, so renaming a value
 * changes what is sent.
 */
package app.analytics.chatbot

import app.analytics5.AnalyticsEvent

open class ChatbotEvent(
    name: String,
    dialogId: String,
    startEvent: String,
    popupId: String?
) : AnalyticsEvent(name) {
    init {
        // These literal keys repeat EventParamName.DIALOG_ID, START_EVENT and POPUP_ID, so a
        // change to one spelling has to be made in both places to keep the keys matching.
        putString("Id Dialog", dialogId)
        putString("Start Event", startEvent)
        // The popup key is omitted when there is no popup, unlike the two required fields.
        popupId?.let { putString("Id Popup", it) }
    }

    /**
     * Event names passed to AnalyticsEvent, one per event subclass.
     */
    object EventName {
        const val CHATBOT_OPEN = "Chatbot Open"
        const val CHATBOT_ASSISTANT_ACTION = "Chatbot Assistant Action"
        const val CHATBOT_USER_ACTION = "Chatbot User Action"
        const val CHATBOT_POPUP_SHOW = "Chatbot Popup Show"
        const val CHATBOT_POPUP_OPEN = "Chatbot Popup Open"
        const val CHATBOT_POPUP_EXIT = "Chatbot Popup Exit"
        const val CHATBOT_ASSISTANT_ERROR = "Chatbot Assistant Error"
    }

    /**
     * Parameter keys that the subclasses use when they add their own fields.
     */
    object EventParamName {
        const val DIALOG_ID = "Id Dialog"
        const val START_EVENT = "Start Event"
        const val POPUP_ID = "Id Popup"
        const val MATERIAL_ID = "Material Id"
        const val MESSAGE_ID = "Id Message"
        const val MESSAGE_DIALOG_NUMBER = "Message Dialog Number"
        const val TYPE = "Type"
        const val SOURCE = "Source"
        const val CONTENT = "Content"
        const val REASON = "Reason"
    }

    /**
     * Strings sent as parameter values. Several are shared between the assistant action types and
     * the user action types, such as the survey values and DISCLAIMER.
     */
    object EventParamValue {
        const val BACKGROUND = "Background"
        const val BUTTON_ANSWER = "Button Answer"
        const val SURVEY_V_SINGLE = "Survey V Single"
        const val SURVEY_V_MULTI = "Survey V Multi"
        const val LINK_TAP = "Link Tap"
        const val URL_BUTTON_OPEN = "URL Button Open"
        const val HORIZONTAL_ARTICLE_OPEN = "Horizontal Article Open"
        const val VERTICAL_ARTICLE_OPEN = "Vertical Article Open"
        const val BUTTON = "Button"
        const val CLOSE = "Close"
        const val DISCLAIMER = "Disclaimer"
        const val SURVEY_IMG_SINGLE = "Survey Img Single"
        const val SURVEY_IMG_MULTI = "Survey Img Multi"

        const val TEXT = "Text"
        const val TEXT_LINK = "Text Link"
        const val HORIZONTAL_ARTICLE = "Horizontal Article"
        const val VERTICAL_ARTICLE = "Vertical Article"
        const val IMAGE = "Image"
        const val EXIT = "Exit"
        const val IMAGE_OPEN = "Image Open"
        const val MATERIAL_CARD = "Material Card"
        const val DROPDOWN_TEXT = "Dropdown Text"
        const val DROPDOWN_TEXT_OPEN = "Dropdown Text Open"
        const val DROPDOWN_TEXT_CLOSE = "Dropdown Text Close"
    }

}
