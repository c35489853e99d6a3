/*
 * Builds the list of permission prompts to show, which is empty when nothing needs asking. It adds
 * a SEND_NOTIFICATION request when either isPlanned() or isSending() is false. It adds a
 * PLAN_EXACT_NOTIFICATION request to settings when isAllowed() is false. Whether the send request
 * goes to an alert or to settings depends on the requested_permissions list filled by
 * SaveRequestedPermissionUseCase. Both requests are added only for the All type, and a null
 * argument maps to All.
 */
package notification.permission

import notification.NotificationAction
import notification.NotificationChecker
import notification.NotificationTarget
import notification.PermissionRequest
import storage.Storage
import storage.SyncUseCase

class GetPermissionRequestsUseCase(
    private val keyValueStorage: Storage,
    private val permissionService: NotificationChecker
) : SyncUseCase<PermissionsRequestType?, List<PermissionRequest>>() {

    override fun doExecute(permissionsRequestType: PermissionsRequestType?): List<PermissionRequest> {
        val requestType = permissionsRequestType ?: PermissionsRequestType.All
        val permissions = mutableListOf<PermissionRequest>()

        val isAllowedToPlan = permissionService.isPlanned()
        val isAllowedToSend = permissionService.isSending()

        if (!isAllowedToPlan || !isAllowedToSend) {
            val requestedPermissions = keyValueStorage.getStringList("requested_permissions", ArrayList<String>())
            val isSendingRequested = requestedPermissions.contains(
                NotificationAction.SEND_NOTIFICATION.name
            )

            // Settings is chosen when planning is allowed but sending is not, or once sending was
            // requested before. Example: neither allowed and nothing stored gives ALERT.
            val notificationTarget = when {
                !isAllowedToSend && isAllowedToPlan -> NotificationTarget.SETTINGS
                isSendingRequested -> NotificationTarget.SETTINGS
                else -> NotificationTarget.ALERT
            }

            if (requestType is PermissionsRequestType.All) {
                permissions += PermissionRequest(
                    NotificationAction.SEND_NOTIFICATION,
                    notificationTarget
                )
            }
        }

        // Checked apart from the block above, so both requests can appear, with the send request
        // first.
        val isAllowedExactTime = permissionService.isAllowed()

        if (!isAllowedExactTime && requestType is PermissionsRequestType.All) {
            permissions += PermissionRequest(
                NotificationAction.PLAN_EXACT_NOTIFICATION,
                NotificationTarget.SETTINGS
            )
        }

        return permissions
    }
}
