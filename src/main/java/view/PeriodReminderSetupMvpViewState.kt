/*
 * Every method wraps its call in the shared Command class and passes it through run, which lets
 * viewCommands queue it by its strategy and then calls the attached views. The time, the days
 * interval and the permission state keep their latest values for a view that attaches later.
 * Closing and sending the result reach only the views attached at the time.
 */
package view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records PeriodReminderSetupMvpView calls for Moxy and replays them to views that attach later, as
 * each method's strategy says.
 */
class PeriodReminderSetupMvpViewState : MvpViewState<PeriodReminderSetupMvpView>(), PeriodReminderSetupMvpView {

    /**
     * The queue is updated even when no view is attached. Delivery and afterApply happen only when
     * at least one view is present.
     */
    private fun run(command: ViewCommand<PeriodReminderSetupMvpView>) {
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
     * Tags are the method names, so each method replaces only its own earlier entry. For example,
     * showDaysInterval(2) then showDaysInterval(1) replays only 1.
     */
    override fun showReminderTime(hour: Int, minute: Int) =
        run(Command("showReminderTime", AddToEndSingleTagStrategy::class.java) { it.showReminderTime(hour, minute) })

    override fun showDaysInterval(daysInterval: Int) =
        run(Command("showDaysInterval", AddToEndSingleTagStrategy::class.java) { it.showDaysInterval(daysInterval) })

    override fun setPermissionState(isEnabled: Boolean) =
        run(Command("setPermissionState", AddToEndSingleTagStrategy::class.java) { it.setPermissionState(isEnabled) })

    override fun onCloseRequested() =
        run(Command("onCloseRequested", SkipStrategy::class.java) { it.onCloseRequested() })

    override fun sendResult(result: StepResult) =
        run(Command("sendResult", SkipStrategy::class.java) { it.sendResult(result) })

    private class Command(
        tag: String,
        strategy: Class<out moxy.viewstate.strategy.StateStrategy>,
        private val call: (PeriodReminderSetupMvpView) -> Unit,
    ) : ViewCommand<PeriodReminderSetupMvpView>(tag, strategy) {
        override fun apply(mvpView: PeriodReminderSetupMvpView) = call(mvpView)
    }
}
