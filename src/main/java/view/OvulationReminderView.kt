package view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

/**
 * The goal step's ovulation reminder sheet as its presenter drives it: the reminder's day, time and
 * text, whether notification access is still needed, and the end of the step.
 */
interface OvulationReminderView : MvpView {
    @Skip
    fun hideProgress()

    @AddToEndSingle
    fun setReminderDay(day: Int)

    @AddToEndSingle
    fun setReminderTime(hour: Int, minute: Int)

    @AddToEndSingle
    fun setNotificationText(text: String?)

    @AddToEndSingle
    fun setNotificationPermissionsRequired(required: Boolean)

    @Skip
    fun finishStep()
}
