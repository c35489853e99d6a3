/*
 * Reports whether exact alarms can be scheduled by passing through the answer from
 * NotificationPermissions; the param is ignored.
 */
package app.permission2

import app.common.SafeUseCase
import app.notification.NotificationPermissions

/**
 * Индикатор возможности запланировать точное уведомление
 */
class CanPlanExactNotificationsUseCase(
    private val permissionService: NotificationPermissions
) : SafeUseCase<Any?, Boolean>() {
    override fun execute(param: Any?): Boolean {
        return permissionService.isExactAlarmAllowed()
    }
}
