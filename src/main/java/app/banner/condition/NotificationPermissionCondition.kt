/*
 * Banner condition that returns the notification permission use case's answer. The call passes a
 * null parameter and false.
 */
package app.banner.condition

import banner.interactor.CanShowBannerUseCase
import notification.permission.ShouldRequestNotificationPermissionUseCase

internal class NotificationPermissionCondition(
    private val canAskNotificationPermissionUseCase: ShouldRequestNotificationPermissionUseCase
) : CanShowBannerUseCase() {

    override suspend fun buildUseCase(param: Param): Boolean {
        return canAskNotificationPermissionUseCase.executeNonNull(
            null,
            false
        )
    }
}
