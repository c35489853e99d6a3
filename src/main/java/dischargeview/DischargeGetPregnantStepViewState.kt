/*
 * Forwards onStepResult straight to the attached views. With the skip strategy nothing is queued,
 * so a result is never replayed to a view that attaches later.
 */
package dischargeview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records DischargeGetPregnantStepView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class DischargeGetPregnantStepViewState : MvpViewState<DischargeGetPregnantStepView>(), DischargeGetPregnantStepView {

    override fun onStepResult(result: StepResult) {
        val command = OnStepResultCommand(result)
        viewCommands.beforeApply(command)
        // With no view attached the result is dropped, since beforeApply kept no copy of it.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onStepResult(result)
        }
        viewCommands.afterApply(command)
    }

    inner class OnStepResultCommand(val result: StepResult) : ViewCommand<DischargeGetPregnantStepView>("onStepResult", SkipStrategy::class.java) {
        override fun apply(mvpView: DischargeGetPregnantStepView) {
            mvpView.onStepResult(result)
        }
    }
}
