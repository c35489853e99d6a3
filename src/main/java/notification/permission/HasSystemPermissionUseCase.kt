/*
 * Returns the isAllowed() flag alone, which GetNotificationPermissionsUseCase treats as exact-time
 * planning permission.
 */
package notification.permission

import notification.NotificationChecker
import storage.SyncUseCase

class HasSystemPermissionUseCase(
    private val permissionService: NotificationChecker
) : SyncUseCase<Any, Boolean>() {

    override fun doExecute(param: Any?): Boolean {
        return permissionService.isAllowed()
    }
}
