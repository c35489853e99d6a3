package app.notification

/**
 * Possible notification actions.
 */
enum class NotificationAction {
    /**
     * Adding a value forces updates to exhaustive when expressions over this enum.
     */
    SEND_NOTIFICATION,
    PLAN_EXACT_NOTIFICATION,
}
