/*
 * Moxy view contract for the notification settings screen. @AddToEndSingle keeps only the latest
 * call of each command in the view state, and that call is replayed to a reattached view.
 */
package reminder.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import org.threeten.bp.LocalTime

interface NotificationSettingsView : MvpView {
    @AddToEndSingle
    fun showDaysBeforeNewCycle(daysBeforeNewCycle: Int)

    @AddToEndSingle
    fun setReminderEnabled(isActive: Boolean, hasAnimation: Boolean)

    @AddToEndSingle
    fun setRemindTime(remindAt: LocalTime)

    @AddToEndSingle
    fun setNotificationText(notificationText: String)
}
