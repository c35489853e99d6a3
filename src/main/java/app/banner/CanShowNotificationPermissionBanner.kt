/*
 * Allows the notification permission banner exactly when CanAskNotificationPermissionUseCase says
 * the permission can be requested, defaulting to false.
 */
package app.banner

import app.permission2.CanAskNotificationPermissionUseCase
import banner.interactor.CanShowBannerUseCase

class CanShowNotificationPermissionBanner(
    private val canAskNotificationPermissionUseCase: CanAskNotificationPermissionUseCase,
) :
    CanShowBannerUseCase() {
    override suspend fun buildUseCase(param: Param): Boolean =
        canAskNotificationPermissionUseCase.executeNonNull(null, false)
}
