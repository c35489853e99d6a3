/*
 * Moxy view for reminders that fire several times a day. The active state, text, times, days and
 * notifications flag each keep only their latest value for replay.
 */
package reminderview

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import org.threeten.bp.LocalTime
import reminder.model.DayOfWeek2

interface MultitimeReminderSettingsView : MvpView {

    @AddToEndSingle
    fun setNotificationSettingsActive(isActive: Boolean, hasAnimation: Boolean)

    @AddToEndSingle
    fun showNotificationText(notificationText: String?, reminderType: Int)

    @AddToEndSingle
    fun showTimes(timeList: List<LocalTime>)

    @AddToEndSingle
    fun showReminderDays(reminderDaysOfWeek: List<DayOfWeek2>)

    @AddToEndSingle
    fun setNotificationsEnabled(isNotificationsEnabled: Boolean)
}
