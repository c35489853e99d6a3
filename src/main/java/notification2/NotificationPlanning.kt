/*
 * Analytics event named Notification Planning with a fixed method value.
 */
package notification2

import analytics.AnalyticsEvent2

class NotificationPlanning : AnalyticsEvent2("Notification Planning") {
    init {
        putString("method", "schedule after update")
    }

    companion object
}
