/*
 * Analytics event recording the notifications switch state as isEnabled.
 */
package notification2

import analytics.AnalyticsEvent2

class NotificationsAllowSwitch(isEnabled: Boolean) : AnalyticsEvent2("Notifications Allow Switch") {
    init {
        putBoolean("isEnabled", isEnabled)
    }
    companion object
}
