/*
 * Appends a NotificationAction name to the stored list of requested permissions, which
 * GetPermissionsToRequestUseCase and CanAskNotificationPermissionUseCase read under the same key.
 */
package app.permission2

import app.common.KeyValueStore
import app.common.SafeUseCase
import app.notification.NotificationAction
import com.gartavio.womancalendar.domain.common.exception.ValidationException

/**
 * Отмечает разрешение как запрошеное, чтобы перенаправлять сразу на настройки, если оно снова понадобится
 */
class SetPermissionRequestedUseCase(private val keyValueStorage: KeyValueStore) :
    SafeUseCase<NotificationAction?, Any?>() {
    override fun execute(param: NotificationAction?): Any? {
        // A null action is rejected with ValidationException instead of being stored.
        if (param == null) {
            throw ValidationException("Cannot set permission requested: param is null")
        }
        val permissions = keyValueStorage.getStringList(KEY_REQUESTED_PERMISSIONS, ArrayList<String>())
        // Duplicates are skipped, so marking the same action twice leaves one entry; the list is
        // written back either way.
        if (permissions.contains(param.name).not()) {
            permissions.add(param.name)
        }
        keyValueStorage.setStringList(KEY_REQUESTED_PERMISSIONS, permissions)
        return null
    }

    companion object {
        private const val KEY_REQUESTED_PERMISSIONS = "requested_permissions"
    }
}
