/*
 * Base event class that always puts the dialog id and start event, and adds the popup id only when
 * it is non-null.
 */
package app.chatbot.events

import analytics.CustomEvent

open class ChatbotDialogEvent(
    name: String,
    dialogId: String,
    startEvent: String,
    popupId: String?
) : CustomEvent(name) {

    init {
        putString("Id Dialog", dialogId)
        putString("Start Event", startEvent)
        popupId?.let { putString("Id Popup", it) }
    }

    companion object
}
