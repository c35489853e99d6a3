/*
 * Analytics event for the notifications request screen, tagged with the given screen type.
 */
package app.analytics.notifications

import app.analytics.base.AnalyticsEvent

class NotificationsRequestScreen(type: String) : AnalyticsEvent("Notifications Request Screen") {
    init {
        putString("Type", type)
    }

    companion object
}
