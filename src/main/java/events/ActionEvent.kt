package events

import app.analytics5.AnalyticsEvent

/**
 * An event named name whose action tells what the user did, e.g. ("Reminder", "Set").
 */
class ActionEvent(name: String, action: String) : AnalyticsEvent(name) {

    init {
        properties["action"] = action
    }
}
