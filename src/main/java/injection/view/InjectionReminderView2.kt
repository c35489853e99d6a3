/*
 * Moxy view for a reminder settings screen, showing time, interval, start date and notification
 * text. Each command is AddToEndSingle, so the view state keeps only the latest call of each and
 * replays it to a reattached view.
 */
package injection.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import org.threeten.bp.LocalDate

interface InjectionReminderView2 : MvpView {

    @AddToEndSingle
    fun setInjectionTime(hour: Int, minute: Int)

    @AddToEndSingle
    fun setInjectionInterval(interval: Int)

    @AddToEndSingle
    fun setInjectionStartDate(startDate: LocalDate)

    @AddToEndSingle
    fun setNotificationText(notificationText: String)
}
