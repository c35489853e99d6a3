package view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

/**
 * The onboarding period reminder step: its time, its days before the period and whether the
 * notification permission is still to be granted.
 */
interface PeriodReminderSetupMvpView : MvpView {

    @AddToEndSingle
    fun showReminderTime(hour: Int, minute: Int)

    @AddToEndSingle
    fun showDaysInterval(daysInterval: Int)

    @AddToEndSingle
    fun setPermissionState(isEnabled: Boolean)

    @Skip
    fun onCloseRequested()

    @Skip
    fun sendResult(result: StepResult)
}
