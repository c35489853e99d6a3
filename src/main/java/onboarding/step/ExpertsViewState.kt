package onboarding.step

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import scope.ScopeResult

/**
 * Records OnboardingStepView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class ExpertsViewState : MvpViewState<OnboardingStepView>(), OnboardingStepView {

    override fun showResult(result: ScopeResult) {
        val command = ShowResultCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showResult(result)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowResultCommand(val result: ScopeResult) : ViewCommand<OnboardingStepView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: OnboardingStepView) {
            mvpView.showResult(result)
        }
    }
}
