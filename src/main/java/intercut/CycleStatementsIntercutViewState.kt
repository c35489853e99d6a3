/*
 * Records the single finishStep command and passes it to the attached views. Under SkipStrategy it
 * is not kept, so a view that attaches later never receives a result that was sent earlier.
 */
package intercut

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records CycleStatementsIntercutView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class CycleStatementsIntercutViewState : MvpViewState<CycleStatementsIntercutView>(), CycleStatementsIntercutView {

    override fun finishStep(result: StepResult) {
        val command = FinishStepCommand(result)
        viewCommands.beforeApply(command)
        // With no view attached, the result is dropped rather than held until a view attaches.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.finishStep(result)
        }
        viewCommands.afterApply(command)
    }

    inner class FinishStepCommand(val result: StepResult) : ViewCommand<CycleStatementsIntercutView>("finishStep", SkipStrategy::class.java) {
        override fun apply(mvpView: CycleStatementsIntercutView) {
            mvpView.finishStep(result)
        }
    }
}
