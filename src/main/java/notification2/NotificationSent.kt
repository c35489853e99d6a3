/*
 * Analytics event for a sent notification, with two constructors: one takes the hour and Before
 * values from the caller, the other picks one time field by type.
 */
package notification2

import org.threeten.bp.LocalDateTime
import storage.SettingsMap

class NotificationSent : Notification {


    constructor(
        notificationType: String,
        hour: Int,
        before: Int,
        notificationParams: SettingsMap
    ) : super("Notification Sent", notificationType, notificationParams) {
        putInt("Hour", hour)
        putInt("Before", before)

    }

    constructor(notificationType: String, notificationParams: SettingsMap)
            : super("Notification Sent", notificationType, notificationParams) {
        val hour = LocalDateTime.now().hour
        // Types in FeedItem.notificationTypes get only the current hour, and any other type gets
        // only the minute of day, such as 870 at 14:30.
        if (FeedItem.notificationTypes.contains(notificationType)) {
            putInt("Hour", hour)
        } else
            putInt("minutes", currentMinuteOfDay())
    }


    companion object
}
