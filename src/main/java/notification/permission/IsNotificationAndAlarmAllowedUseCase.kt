/*
 * Returns true only when the combined filter includes sending (ALL or COMMON) and isSending() is
 * also true. Computing the filter also updates its stored flag and tracks analytics.
 */
package notification.permission

import notification.NotificationChecker
import notification.NotificationFilter
import storage.SyncUseCase

class IsNotificationAndAlarmAllowedUseCase(
    private val permissionService: NotificationChecker,
    private val getNotificationPermissionsUseCase: GetNotificationPermissionsUseCase
) : SyncUseCase<Any, Boolean>() {

    override fun doExecute(param: Any?): Boolean {
        val notificationsPermission = getNotificationPermissionsUseCase.executeNonNull(
            null,
            NotificationFilter.NONE
        )

        // EXACT or NONE means the isPlanned() flag was false, so isSending() is not consulted.
        if (notificationsPermission != NotificationFilter.ALL && notificationsPermission != NotificationFilter.COMMON) return false

        return permissionService.isSending()
    }

}
