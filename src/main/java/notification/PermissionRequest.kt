package notification

/**
 * One permission to ask for: what it allows and where the user is sent to grant it.
 */
data class PermissionRequest(
    val action: NotificationAction,
    val target: NotificationTarget
)
