package fl

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records ReachGoalStepView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class ReachGoalStepViewState : MvpViewState<ReachGoalStepView>(), ReachGoalStepView {

    override fun sendResult(result: StepResult) {
        val command = SendResultCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.sendResult(result)
        }
        viewCommands.afterApply(command)
    }

    inner class SendResultCommand(val result: StepResult) : ViewCommand<ReachGoalStepView>("sendResult", SkipStrategy::class.java) {
        override fun apply(mvpView: ReachGoalStepView) {
            mvpView.sendResult(result)
        }
    }
}
