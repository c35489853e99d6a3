/*
 * Analytics event named Notification Settings carrying the given type string.
 */
package notification2

import analytics.AnalyticsEvent2

class NotificationSettings(type: String) : AnalyticsEvent2("Notification Settings") {
    init {
        putString("Type", type)
    }

    companion object
}
