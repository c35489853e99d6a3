package po

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records ExpertsStepView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class ExpertsStepViewState : MvpViewState<ExpertsStepView>(), ExpertsStepView {

    override fun completeStep(result: StepResult) {
        val command = CompleteStepCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.completeStep(result)
        }
        viewCommands.afterApply(command)
    }

    inner class CompleteStepCommand(val result: StepResult) : ViewCommand<ExpertsStepView>("completeStep", SkipStrategy::class.java) {
        override fun apply(mvpView: ExpertsStepView) {
            mvpView.completeStep(result)
        }
    }
}
