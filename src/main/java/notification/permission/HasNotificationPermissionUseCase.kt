/*
 * Returns the isPlanned() flag alone, the same flag GetNotificationPermissionsUseCase treats as
 * sending permission, without touching storage or analytics.
 */
package notification.permission

import notification.NotificationChecker
import storage.SyncUseCase

class HasNotificationPermissionUseCase(private val permissionService: NotificationChecker) :
    SyncUseCase<Any, Boolean>() {

    override fun doExecute(param: Any?): Boolean {
        return permissionService.isPlanned()
    }
}
