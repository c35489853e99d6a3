/*
 * Adds a NotificationAction name to the requested_permissions list read by
 * GetPermissionRequestsUseCase and ShouldRequestNotificationPermissionUseCase. A null action
 * throws ValidationException.
 */
package notification.permission

import com.gartavio.womancalendar.domain.common.exception.ValidationException
import notification.NotificationAction
import storage.Storage
import storage.SyncUseCase

class SaveRequestedPermissionUseCase(private val keyValueStorage: Storage) :
    SyncUseCase<NotificationAction, Any>() {

    override fun doExecute(param: NotificationAction?): Any? {
        if (param == null) throw ValidationException("Cannot set permission requested: param is null")
        val permissions = keyValueStorage.getStringList(requestedPermissionKey, ArrayList<String>())
        // Names already present are skipped, so the list keeps one entry per action; it is written
        // back either way.
        if (permissions.contains(param.name).not()) {
            permissions += param.name
        }
        keyValueStorage.putStringList(requestedPermissionKey, permissions)
        return null
    }

    companion object Key {

        private const val requestedPermissionKey = "requested_permissions"
    }
}
