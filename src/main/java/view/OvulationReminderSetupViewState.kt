/*
 * All five methods wrap their call in the one Command class and pass it through run, which queues
 * it in viewCommands as its strategy says and then delivers it to the attached views. The three
 * show methods keep their latest values for a view that attaches later. Requesting the permission
 * and finishing the step reach only the views attached at the time.
 */
package view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records OvulationReminderSetupView calls for Moxy and replays them to views that attach later, as
 * each method's strategy says.
 */
class OvulationReminderSetupViewState : MvpViewState<OvulationReminderSetupView>(), OvulationReminderSetupView {

    /**
     * With no view attached, beforeApply has already queued whatever the strategy keeps, and
     * afterApply is left out since nothing was delivered.
     */
    private fun run(command: ViewCommand<OvulationReminderSetupView>) {
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            command.apply(view)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One Command class serves every method, but the tag strategy replaces by tag, so one latest
     * entry is kept per method. For example, showReminderTime(9, 0) then showReminderTime(21, 30)
     * replays only 21:30.
     */
    override fun showReminderTime(hour: Int, minute: Int) =
        run(Command("showReminderTime", AddToEndSingleTagStrategy::class.java) { it.showReminderTime(hour, minute) })

    override fun showReminderInterval(daysInterval: Int) =
        run(Command("showReminderInterval", AddToEndSingleTagStrategy::class.java) { it.showReminderInterval(daysInterval) })

    override fun showPermissionRequired(isPermissionNeeded: Boolean) =
        run(Command("showPermissionRequired", AddToEndSingleTagStrategy::class.java) { it.showPermissionRequired(isPermissionNeeded) })

    override fun requestReminderPermission() =
        run(Command("requestReminderPermission", SkipStrategy::class.java) { it.requestReminderPermission() })

    override fun finishStep(result: StepResult) =
        run(Command("finishStep", SkipStrategy::class.java) { it.finishStep(result) })

    private class Command(
        tag: String,
        strategy: Class<out moxy.viewstate.strategy.StateStrategy>,
        private val call: (OvulationReminderSetupView) -> Unit,
    ) : ViewCommand<OvulationReminderSetupView>(tag, strategy) {
        override fun apply(mvpView: OvulationReminderSetupView) = call(mvpView)
    }
}
