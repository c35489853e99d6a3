package notificationcheck

import android.content.Context
import app.permission.PermissionChecker
import notification.NotificationChecker

/**
 * The system's notification checks under the names the notification permission use cases read:
 * allowed is exact-alarm access, planned is the notification permission, sending is the channel.
 */
class NotificationCheckerImpl(context: Context) : NotificationChecker {

    private val permissionChecker = PermissionChecker(context)

    override fun isAllowed(): Boolean = permissionChecker.isExactAlarmAllowed()

    override fun isPlanned(): Boolean = permissionChecker.isNotificationAllowed()

    override fun isSending(): Boolean = permissionChecker.isChannelEnabled()
}
