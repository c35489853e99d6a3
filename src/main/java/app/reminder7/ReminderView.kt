/*
 * Moxy view commands for a reminder screen. With AddToEndSingle, only the latest call of each
 * command is kept and replayed to a reattached view.
 */
package app.reminder7

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import org.threeten.bp.LocalDate

interface ReminderView : MvpView {
    @AddToEndSingle
    fun setNotificationTime(hour: Int, minute: Int)
    @AddToEndSingle
    fun setInsertionDate(startDate: LocalDate)
    @AddToEndSingle
    fun setNotificationText(notificationText: String?)
    @AddToEndSingle
    fun setUsageTerm(term: Int)
}
