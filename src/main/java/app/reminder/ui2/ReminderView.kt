/*
 * MVP view contract for a reminder screen. Every command uses AddToEndSingle, so the view state
 * keeps only the latest call of each method and replays it when the view reattaches.
 */
package app.reminder.ui2

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

import org.threeten.bp.LocalTime

interface ReminderView : MvpView {
    @AddToEndSingle
    fun showRemindAt(remindAt: LocalTime?)

    @AddToEndSingle
    fun showDaysBeforeOvulation(daysBeforeOvulation: Int)

    @AddToEndSingle
    fun setNotificationText(notificationText: String?)

    @AddToEndSingle
    fun showActiveState(isActive: Boolean, hasAnimation: Boolean)
}
