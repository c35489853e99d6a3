/*
 * Reads both notification permissions from NotificationPermissions, folds them into one
 * ReminderMode and reports that mode to analytics before returning it, so each execute call also
 * sends a user-properties event.
 */
package app.permission2

import app.common.SafeUseCase
import app.content2.TrackEventUseCase
import app.notification.NotificationPermissions
import app.notification.ReminderMode
import app.analytics.event.UserPropertiesEvent
import javax.inject.Inject

/**
 * Возвращает текущие разрешения на уведомления и отправляет их в аналитику
 */
open class GetNotificationPermissionsUseCase @Inject constructor(
    private val permissionService: NotificationPermissions,
    private val trackEventUseCase: TrackEventUseCase
) : SafeUseCase<Any?, ReminderMode>() {
    override fun execute(param: Any?): ReminderMode {
        val isPostNotificationAllowed = permissionService.isNotificationAllowed()
        val isExactNotificationAllowed = permissionService.isExactAlarmAllowed()

        // The both-granted case is checked first, so post-only gives COMMON, exact-only gives
        // EXACT and neither gives NONE.
        val permissionMode = when {
            isPostNotificationAllowed && isExactNotificationAllowed -> ReminderMode.ALL
            isPostNotificationAllowed -> ReminderMode.COMMON
            isExactNotificationAllowed -> ReminderMode.EXACT
            else -> ReminderMode.NONE
        }

        trackEventUseCase.execute(
            UserPropertiesEvent.builder()
                .setNotificationPermission(permissionMode.analyticsName)
                .build()
        )
        return permissionMode
    }
}
