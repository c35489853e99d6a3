package ll

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records ReviewStepView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class ReviewStepViewState : MvpViewState<ReviewStepView>(), ReviewStepView {

    override fun finishWithResult(result: StepResult) {
        val command = FinishWithResultCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.finishWithResult(result)
        }
        viewCommands.afterApply(command)
    }

    inner class FinishWithResultCommand(val result: StepResult) : ViewCommand<ReviewStepView>("finishWithResult", SkipStrategy::class.java) {
        override fun apply(mvpView: ReviewStepView) {
            mvpView.finishWithResult(result)
        }
    }
}
