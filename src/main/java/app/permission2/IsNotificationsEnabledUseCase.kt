/*
 * Reports whether notifications can actually be posted: the mode must include posting (ALL or
 * COMMON) and the notification channel must be enabled. Exact alarms do not matter, so EXACT alone
 * gives false.
 */
package app.permission2

import app.common.SafeUseCase
import app.notification.NotificationPermissions
import app.notification.ReminderMode
import javax.inject.Inject

/**
 * Индикатор доступности отправки уведомлений
 */
class IsNotificationsEnabledUseCase @Inject constructor(
    private val permissionService: NotificationPermissions,
    private val getNotificationPermissionsUseCase: GetNotificationPermissionsUseCase
) : SafeUseCase<Any?, Boolean>() {

    override fun execute(param: Any?): Boolean {
        val permissionMode = getNotificationPermissionsUseCase.executeNonNull(null, ReminderMode.NONE)
        return (permissionMode == ReminderMode.ALL || permissionMode == ReminderMode.COMMON) && permissionService.isChannelEnabled()
    }
}
