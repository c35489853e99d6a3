package predictions

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records OnboardingStepView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class OnboardingStepViewState : MvpViewState<OnboardingStepView>(), OnboardingStepView {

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

    inner class SendResultCommand(val result: StepResult) : ViewCommand<OnboardingStepView>("sendResult", SkipStrategy::class.java) {
        override fun apply(mvpView: OnboardingStepView) {
            mvpView.sendResult(result)
        }
    }
}
