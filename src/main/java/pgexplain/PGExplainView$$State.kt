package pgexplain

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records PGExplainView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class `PGExplainView$$State` : MvpViewState<PGExplainView>(), PGExplainView {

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

    inner class CompleteStepCommand(val result: StepResult) : ViewCommand<PGExplainView>("completeStep", SkipStrategy::class.java) {
        override fun apply(mvpView: PGExplainView) {
            mvpView.completeStep(result)
        }
    }
}
