/*
 * A Moxy view for injection reminder settings: the reminder time, the interval, the start date and
 * an optional notification text.
 */
package injection.reminder

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import org.threeten.bp.LocalDate

interface InjectionReminderView2 : MvpView {
    /**
     * AddToEndSingle keeps only the latest call of each command and replays it when the view is
     * attached again.
     */
    @AddToEndSingle
    fun setReminderTime(hour: Int, minute: Int)

    @AddToEndSingle
    fun setInjectionInterval(interval: Int)

    @AddToEndSingle
    fun setInjectionStartDate(startDate: LocalDate)

    @AddToEndSingle
    fun setNotificationText(notificationText: String?)
}
