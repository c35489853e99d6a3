/*
 * Declares the reminder screen's view commands. AddToEndSingle keeps only the latest call of each
 * command in Moxy's view state, to be replayed to a reattached view.
 */
package app.reminder.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import org.threeten.bp.LocalTime

interface ReminderView : MvpView {
    @AddToEndSingle
    fun showActiveState(isActive: Boolean, hasAnimation: Boolean)

    @AddToEndSingle
    fun showRemindAt(remindAt: LocalTime)

    @AddToEndSingle
    fun setNotificationText(notificationText: String)
}
