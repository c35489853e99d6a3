/*
 * Analytics event for the exact-time notification permission prompt, carrying its outcome.
 */
package app.analytics.notifications

class NotificationsExactTimeRequest(
    isGranted: Boolean,
) : NotificationPermissionEvent(
    name = "Notifications Exact Time Request",
    isGranted = isGranted,
) {
    companion object
}
