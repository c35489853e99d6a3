package gh

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

/**
 * The period reminder setup step as ReminderSetupPresenter drives it: the reminder's time and
 * interval, whether notification access is still needed, and leaving the step.
 */
interface ReminderSetupView : MvpView {
    @AddToEndSingle
    fun setReminderTime(hour: Int, minute: Int)

    @AddToEndSingle
    fun setReminderInterval(interval: Int)

    @AddToEndSingle
    fun showAccessStatus(needNotificationPermissions: Boolean)

    @Skip
    fun close()

    @Skip
    fun moveToNextStep()
}
