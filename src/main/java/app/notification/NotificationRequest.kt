package app.notification

/**
 * One permission to ask for: what it allows and where the user is sent to grant it.
 */
data class NotificationRequest(
    val action: NotificationAction,
    val destination: NotificationDestination
)
