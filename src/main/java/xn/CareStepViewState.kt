package xn

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records CareStepView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class CareStepViewState : MvpViewState<CareStepView>(), CareStepView {

    override fun onStepResult(result: StepResult) {
        val command = OnStepResultCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onStepResult(result)
        }
        viewCommands.afterApply(command)
    }

    inner class OnStepResultCommand(val result: StepResult) : ViewCommand<CareStepView>("onStepResult", SkipStrategy::class.java) {
        override fun apply(mvpView: CareStepView) {
            mvpView.onStepResult(result)
        }
    }
}
