/*
 * Decides whether the app may show its own prompt for notification permissions, combining the
 * current mode from GetNotificationPermissionsUseCase with the ask history kept in KeyValueStore.
 * That history is written elsewhere: PermissionAskedUseCase stores the last ask date and the ask
 * count under the same keys, and SetPermissionRequestedUseCase stores the names of requested
 * permissions.
 */
package app.permission2

import app.common.KeyValueStore
import app.common.SafeUseCase
import app.notification.ReminderMode
import org.threeten.bp.LocalDateTime

/**
 * Индикатор возможности запроса разрешений на отправку уведомлений
 * Ограничения:
 * - системное разрешение запрещено
 * - запрашивали менее 7 дней назад
 * - уже запрашивали разрешение 2 раза
 */
class CanAskNotificationPermissionUseCase(
    private val keyValueStorage: KeyValueStore,
    private val getNotificationPermissionsUseCase: GetNotificationPermissionsUseCase
) : SafeUseCase<Any?, Boolean>() {
    override fun execute(param: Any?): Boolean {
        val systemPermissions = getNotificationPermissionsUseCase.executeNonNull(null, ReminderMode.NONE)
        val requestedPermissions = keyValueStorage.getStringList(KEY_REQUESTED_PERMISSIONS, ArrayList<String>())
        val postNotificationRequested = requestedPermissions.contains(PERMISSION_SEND_NOTIFICATION)
        val exactAlarmRequested = requestedPermissions.contains(PERMISSION_EXACT_NOTIFICATION)


        // Only a permission that is missing and not yet requested counts: COMMON with
        // PLAN_EXACT_NOTIFICATION already in the list gives false, and NONE always gives true.
        val isSystemPermissionDenied = when (systemPermissions) {
            ReminderMode.ALL -> false
            ReminderMode.COMMON -> !exactAlarmRequested
            ReminderMode.EXACT -> !postNotificationRequested
            else -> true
        }

        val lastAskedDate = keyValueStorage.getValue(KEY_PERMISSION_ASK_DATE)

        val allowedAskedTimes = keyValueStorage.getInt(KEY_PERMISSION_ASK_COUNT, 0) < 2

        // All three must hold; for example, a count of 1 and a last ask 8 days ago give true,
        // while the same count with a last ask 3 days ago gives false.
        return isSystemPermissionDenied && allowedAskedTimes && (lastAskedDate == null || lastAskedDate.plusDays(7).isBefore(LocalDateTime.now()))
    }

    companion object {
        const val KEY_REQUESTED_PERMISSIONS = "requested_permissions"
        const val PERMISSION_SEND_NOTIFICATION = "SEND_NOTIFICATION"
        const val PERMISSION_EXACT_NOTIFICATION = "PLAN_EXACT_NOTIFICATION"
        const val KEY_PERMISSION_ASK_DATE = "permission_asked_date"
        const val KEY_PERMISSION_ASK_COUNT = "permission_asked_count"
    }
}
