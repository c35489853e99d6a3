package onboardingview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import navigation.StepCommands

/**
 * Records OnBoardingStepView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class DischargeChartViewState : MvpViewState<OnBoardingStepView>(), OnBoardingStepView {

    override fun navigate(stepCommand: StepCommands) {
        val command = NavigateCommand(stepCommand)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.navigate(stepCommand)
        }
        viewCommands.afterApply(command)
    }

    inner class NavigateCommand(val stepCommand: StepCommands) : ViewCommand<OnBoardingStepView>("navigate", SkipStrategy::class.java) {
        override fun apply(mvpView: OnBoardingStepView) {
            mvpView.navigate(stepCommand)
        }
    }
}
