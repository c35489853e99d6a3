package storystep

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records StoryStepView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class StoryStepViewState : MvpViewState<StoryStepView>(), StoryStepView {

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

    inner class SendStepResultCommand(val result: StepResult) : ViewCommand<StoryStepView>("sendStepResult", SkipStrategy::class.java) {
        override fun apply(mvpView: StoryStepView) {
            mvpView.sendStepResult(result)
        }
    }
}
