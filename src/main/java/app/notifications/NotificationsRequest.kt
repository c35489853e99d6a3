/*
 * An analytics event named Notifications Request whose Action param comes from isGranted.
 */
package app.notifications

class NotificationsRequest(
  isGranted: Boolean
) : NotificationActionRequest(
  name = "Notifications Request",
  isGranted = isGranted
)
