/*
 * Analytics event for an opened notification, adding the caller's hour and the current minute of
 * day.
 */
package notification2

import storage.SettingsMap

class NotificationOpened(
    notificationType: String,
    hour: Int,
    notificationParams: SettingsMap
) : Notification("Notification Opened", notificationType, notificationParams) {

    init {
        putInt("Hour", hour)
        putInt("minutes", currentMinuteOfDay())
    }

    companion object
}
