/*
 * Declares three yes-or-no checks: exact alarms, notifications, channel enabled.
 */
package app.notification

interface NotificationPermissions {
    fun isExactAlarmAllowed(): Boolean
    fun isNotificationAllowed(): Boolean
    fun isChannelEnabled(): Boolean
}
