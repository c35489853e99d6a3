/*
 * Base analytics event for notifications, recording the type and optional extra parameters at
 * construction and giving subclasses the local minute of day.
 */
package notification2

import analytics.AnalyticsEvent2
import org.threeten.bp.LocalDateTime
import storage.SettingsMap

abstract class Notification(
    name: String,
    notificationType: String,
    notificationParams: SettingsMap?
) : AnalyticsEvent2(name) {

    init {
        putString("Type", notificationType)
        notificationParams?.let {
            addParams(it)
        }
    }

    // минуты, прошедшие с начала текущих суток
    protected fun currentMinuteOfDay(): Int {
        val time = LocalDateTime.now()
        // The result ranges from 0 to 1439, so 14:30 gives 14 * 60 + 30 = 870.
        return time.hour * 60 + time.minute
    }

    companion object
}
