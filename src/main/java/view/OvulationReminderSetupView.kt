package view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

/**
 * The onboarding ovulation reminder step: its time, its days before ovulation and whether the
 * notification permission is still to be granted.
 */
interface OvulationReminderSetupView : MvpView {

    @AddToEndSingle
    fun showReminderTime(hour: Int, minute: Int)

    @AddToEndSingle
    fun showReminderInterval(daysInterval: Int)

    @AddToEndSingle
    fun showPermissionRequired(isPermissionNeeded: Boolean)

    @Skip
    fun requestReminderPermission()

    @Skip
    fun finishStep(result: StepResult)
}
