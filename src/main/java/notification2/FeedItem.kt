package notification2

/**
 * The notification types whose "Notification Sent" event reports the hour instead of the minute
 * of day. The program names no such type, so every type reports the minute of day.
 */
object FeedItem {
    val notificationTypes: Set<String> = emptySet()
}
