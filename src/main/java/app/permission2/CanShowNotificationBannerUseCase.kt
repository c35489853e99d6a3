/*
 * Decides whether the permission banner is shown. It stays visible while either permission is
 * missing, and once both are granted it shows only if the notification channel is disabled. The
 * param is not read.
 */
package app.permission2

import app.notification.NotificationPermissions
import app.notification.ReminderMode
import banner.interactor.CanShowBannerUseCase

/**
 * Индикатор видимости бэннера разрешений
 * Ограничения:
 * - не все разрешения выданы или канал уведомлений выключен
 */
class CanShowNotificationBannerUseCase(
    private val permissionService: NotificationPermissions,
    private val getNotificationPermissionsUseCase: GetNotificationPermissionsUseCase
) : CanShowBannerUseCase() {
    override suspend fun execute(param: Param): Boolean {
        val notificationPermissions = getNotificationPermissionsUseCase.executeNonNull(null, ReminderMode.NONE)
        return if (notificationPermissions == ReminderMode.ALL) {
            !permissionService.isChannelEnabled()
        } else {
            true
        }
    }
}
