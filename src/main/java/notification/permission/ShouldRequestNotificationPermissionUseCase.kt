/*
 * Decides whether to show the notification permission prompt. It returns false when the combined
 * filter is ALL, or when it is a partial grant whose missing part was already requested. Otherwise
 * it allows the prompt only while fewer than two asks are recorded and more than seven days have
 * passed since the last one. The counter and date come from SavePermissionAskedUseCase under the
 * same keys.
 */
package notification.permission

import notification.NotificationAction
import notification.NotificationFilter
import org.threeten.bp.LocalDateTime
import storage.Storage
import storage.SyncUseCase

class ShouldRequestNotificationPermissionUseCase(
    private val keyValueStorage: Storage,
    private val getNotificationPermissionsUseCase: GetNotificationPermissionsUseCase
) : SyncUseCase<Any, Boolean>() {

    override fun doExecute(param: Any?): Boolean {
        val notificationsPermission = getNotificationPermissionsUseCase.executeNonNull(
            null,
            NotificationFilter.NONE
        )
        val requestedPermissions = keyValueStorage.getStringList(requestedPermissionKey, ArrayList<String>())

        // A partial grant stops the prompt only once the missing permission's action name has been
        // stored by SaveRequestedPermissionUseCase.
        if (notificationsPermission == NotificationFilter.ALL
            || notificationsPermission == NotificationFilter.COMMON && requestedPermissions.contains(
                NotificationAction.PLAN_EXACT_NOTIFICATION.name
            )
            || notificationsPermission == NotificationFilter.EXACT && requestedPermissions.contains(
                NotificationAction.SEND_NOTIFICATION.name
            )
        ) return false

        val lastAskedDate: LocalDateTime? = keyValueStorage.getValue(PERMISSION_PROMPT_DATE_CESS_KEY)
        val askedCount = keyValueStorage.getInt(PERMISSION_PROMPT_COUNT_CESS_KEY, 0)

        // The counter reaches 2 after two LATER answers and 3 after ALLOW, so either ends
        // prompting.
        if (askedCount >= 2) return false

        val now = LocalDateTime.now()
        // With no stored date the prompt is allowed. Example: asked at 10:00 on day 1 gives true
        // only after 10:00 on day 8, since isBefore is strict.
        return lastAskedDate == null || lastAskedDate.plusDays(7).isBefore(now)
    }

    companion object Key {
        private const val PERMISSION_PROMPT_COUNT_CESS_KEY = "permission_asked_count"
        private const val PERMISSION_PROMPT_DATE_CESS_KEY = "permission_asked_date"
        private const val requestedPermissionKey = "requested_permissions"
    }
}
