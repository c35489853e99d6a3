/*
 * A Moxy view for the ovulation reminder screen: days before ovulation, active state with optional
 * animation, reminder time and an optional notification text.
 */
package ovulation.reminder

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import org.threeten.bp.LocalTime

interface OvulationReminderView : MvpView {
    @AddToEndSingle
    fun showDaysBeforeOvulation(daysBeforeOvulation: Int)

    @AddToEndSingle
    fun setActiveState(isActive: Boolean, hasAnimation: Boolean)

    @AddToEndSingle
    fun setRemindTime(remindAt: LocalTime)

    @AddToEndSingle
    fun setNotificationText(notificationText: String?)
}
