/*
 * Reads two flags from NotificationChecker and folds them into one NotificationFilter, using
 * isPlanned() as the sending flag and isAllowed() as the planning flag. It also compares the
 * sending flag with the value stored by the previous run, tracks a NotificationsAllowSwitch event
 * when the value changed, and then stores the new value. Every run also tracks a user-properties
 * event carrying the filter. So each call from another use case writes storage and sends
 * analytics.
 */
package notification.permission

import analytics.TrackEventUseCase
import app.analytics.event.UserPropertiesEvent
import notification.NotificationChecker
import notification.NotificationFilter
import notification2.NotificationsAllowSwitch
import storage.Storage
import storage.SyncUseCase

/**
 * Provides filtered permission response to either or both: send notifications and plan notifications to exact time
 */
open class GetNotificationPermissionsUseCase(
    private val permissionService: NotificationChecker,
    private val trackEventUseCase: TrackEventUseCase,
    private val keyValueStorage: Storage
) : SyncUseCase<Any, NotificationFilter>() {

    override fun doExecute(param: Any?): NotificationFilter {
        val isSendingAllowed = permissionService.isPlanned()
        val isPlanningAllowed = permissionService.isAllowed()

        // Null when nothing has been stored yet, so no switch event is tracked before a baseline
        // exists.
        val lastSendingAllowed = if (!keyValueStorage.contains(LAST_POST_GRANTED_KEY)) {
            null
        } else {
            keyValueStorage.getBoolean(LAST_POST_GRANTED_KEY, false)
        }

        if (lastSendingAllowed != null && lastSendingAllowed != isSendingAllowed) {
            trackEventUseCase.track(NotificationsAllowSwitch(isEnabled = isSendingAllowed))
        }

        // Written only after the comparison, because writing first would make the check see an
        // unchanged value.
        keyValueStorage.putBoolean2(LAST_POST_GRANTED_KEY, isSendingAllowed)

        // Example: sending true with planning false gives COMMON, planning true with sending false
        // gives EXACT, and both false gives NONE.
        val notificationsFilter = when {
            isSendingAllowed && isPlanningAllowed -> NotificationFilter.ALL
            isSendingAllowed -> NotificationFilter.COMMON
            isPlanningAllowed -> NotificationFilter.EXACT
            else -> NotificationFilter.NONE
        }

        trackEventUseCase.track(
            UserPropertiesEvent.builder().setNotificationPermission(notificationsFilter.analyticsName).build()
        )

        return notificationsFilter
    }

    companion object Key {
        private const val LAST_POST_GRANTED_KEY = "notification_permission:last_post_granted"
    }
}
