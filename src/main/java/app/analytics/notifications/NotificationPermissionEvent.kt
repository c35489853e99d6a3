/*
 * Analytics event base that records a permission prompt's outcome as an Action of Allow or Reject.
 */
package app.analytics.notifications

import app.analytics.base.AnalyticsEvent

abstract class NotificationPermissionEvent(name: String, isGranted: Boolean) : AnalyticsEvent(name) {
    init {
        putString("Action", if (isGranted) "Allow" else "Reject")
    }

    companion object
}
