package reviewstep

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records OneReviewStepView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class OneReviewStepViewState : MvpViewState<OneReviewStepView>(), OneReviewStepView {

    override fun sendStepResult(result: StepResult) {
        val command = SendStepResultCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.sendStepResult(result)
        }
        viewCommands.afterApply(command)
    }

    inner class SendStepResultCommand(val result: StepResult) : ViewCommand<OneReviewStepView>("sendStepResult", SkipStrategy::class.java) {
        override fun apply(mvpView: OneReviewStepView) {
            mvpView.sendStepResult(result)
        }
    }
}
