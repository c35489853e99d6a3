package understand

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records UnderstandStepView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class UnderstandStepViewState : MvpViewState<UnderstandStepView>(), UnderstandStepView {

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

    inner class SendResultCommand(val result: StepResult) : ViewCommand<UnderstandStepView>("sendResult", SkipStrategy::class.java) {
        override fun apply(mvpView: UnderstandStepView) {
            mvpView.sendResult(result)
        }
    }
}
