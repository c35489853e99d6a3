/*
 * Analytics event for the notification permission prompt, carrying whether it was granted.
 */
package app.analytics.notifications

class NotificationsRequest(
    isGranted: Boolean,
) : NotificationPermissionEvent(
    name = "Notifications Request",
    isGranted = isGranted,
) {
    companion object
}
