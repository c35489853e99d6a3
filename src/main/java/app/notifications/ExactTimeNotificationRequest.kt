/*
 * An analytics event named Notifications Exact Time Request whose Action param comes from
 * isGranted.
 */
package app.notifications

class ExactTimeNotificationRequest(
  isGranted: Boolean
) : NotificationActionRequest(
  name = "Notifications Exact Time Request",
  isGranted = isGranted
)
