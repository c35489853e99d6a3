package tipview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records CyclePhaseTipView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class CyclePhaseTipViewState : MvpViewState<CyclePhaseTipView>(), CyclePhaseTipView {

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

    inner class CompleteStepCommand(val result: StepResult) : ViewCommand<CyclePhaseTipView>("completeStep", SkipStrategy::class.java) {
        override fun apply(mvpView: CyclePhaseTipView) {
            mvpView.completeStep(result)
        }
    }
}
