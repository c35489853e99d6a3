/*
 * Returns only the post-notification permission from NotificationPermissions, without checking the
 * channel or exact alarms; the param is ignored.
 */
package app.permission2

import app.common.SafeUseCase
import app.notification.NotificationPermissions

/**
 * Индикатор доступности отправки уведомлений
 */
class IsNotificationsPostGrantedUseCase(private val permissionService: NotificationPermissions) :
    SafeUseCase<Any?, Boolean>() {
    override fun execute(param: Any?): Boolean {
        return permissionService.isNotificationAllowed()
    }
}
