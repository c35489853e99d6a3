/*
 * Builds the list of permission requests the UI should make: one for posting notifications and one
 * for exact alarms, each added only when that permission is missing. For posting it also chooses
 * where to send the user: the system alert the first time, or settings once
 * SetPermissionRequestedUseCase has marked it as requested or when only the channel is off.
 */
package app.permission2

import app.common.KeyValueStore
import app.common.SafeUseCase
import app.notification.NotificationAction
import app.notification.NotificationDestination
import app.notification.NotificationRequest
import app.notification.NotificationPermissions
import app.permission2.CanAskNotificationPermissionUseCase.Companion.KEY_REQUESTED_PERMISSIONS
import app.permission2.CanAskNotificationPermissionUseCase.Companion.PERMISSION_SEND_NOTIFICATION

class GetPermissionsToRequestUseCase(
    private val keyValueStorage: KeyValueStore,
    private val permissionService: NotificationPermissions
) : SafeUseCase<PermissionsRequestType?, List<NotificationRequest>>() {
    override fun execute(param: PermissionsRequestType?): List<NotificationRequest> {
        // A null param is treated as All, which is the only request type and the only one that
        // adds entries.
        val requestType = param ?: PermissionsRequestType.All
        val result = mutableListOf<NotificationRequest>()

        // разрешение на отправку уведомлений, если оно не выдано или канал выключен
        val isPostNotificationAllowed = permissionService.isNotificationAllowed()
        val isChannelEnabled = permissionService.isChannelEnabled()
        if (!isPostNotificationAllowed || !isChannelEnabled) {
            val permissions = keyValueStorage.getStringList(KEY_REQUESTED_PERMISSIONS, ArrayList<String>())
            val isPostNotificationRequested = permissions.contains(PERMISSION_SEND_NOTIFICATION)
            // For example, permission granted but channel off gives SETTINGS, while permission
            // denied and never requested gives ALERT.
            val destination = when {
                !isChannelEnabled && isPostNotificationAllowed -> NotificationDestination.SETTINGS
                isPostNotificationRequested -> NotificationDestination.SETTINGS
                else -> NotificationDestination.ALERT
            }

            if (requestType is PermissionsRequestType.All) {
                result.add(
                    NotificationRequest(NotificationAction.SEND_NOTIFICATION, destination)
                )
            }
        }
        // разрешение на установку точных будильников
        if (!permissionService.isExactAlarmAllowed()) {
            if (requestType is PermissionsRequestType.All) {
                result.add(
                    NotificationRequest(
                        NotificationAction.PLAN_EXACT_NOTIFICATION,
                        NotificationDestination.SETTINGS
                    )
                )
            }
        }

        // Empty when both permissions are granted and the channel is on.
        return result
    }
}
