/*
 * Shows the permission banner whenever the combined filter is not ALL, and otherwise only when
 * isSending() is false. Computing the filter also updates storage and tracks analytics through
 * GetNotificationPermissionsUseCase.
 */
package notification.permission

import banner.interactor.CanShowBannerUseCase
import notification.NotificationChecker
import notification.NotificationFilter

class ShouldShowPermissionBannerUseCase(
    private val permissionService: NotificationChecker,
    private val getNotificationPermissionsUseCase: GetNotificationPermissionsUseCase
) : CanShowBannerUseCase() {

    override suspend fun buildUseCase(param: Param): Boolean {
        val notificationsPermission = getNotificationPermissionsUseCase.executeNonNull(
            null,
            NotificationFilter.NONE
        )

        if (notificationsPermission != NotificationFilter.ALL) {
            return true
        }
        return permissionService.isSending().not()
    }

}
