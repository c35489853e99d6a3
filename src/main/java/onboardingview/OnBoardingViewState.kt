/*
 * Moxy view state for OnBoardingView: each override wraps its arguments in a command and hands
 * both the command and a direct call to the shared apply helper. The command classes fix the
 * replay rule: setLoadingVisible and showStep keep their latest call for views that attach later,
 * while closeOnboarding, openRootScreen and openPayWall run once.
 */
package onboardingview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import onboardingstep.OnBoardingStepModel

/**
 * Records OnBoardingView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class OnBoardingViewState : MvpViewState<OnBoardingView>(), OnBoardingView {

    override fun setLoadingVisible(isVisible: Boolean) {
        apply(SetLoadingVisibleCommand(isVisible)) { it.setLoadingVisible(isVisible) }
    }

    override fun showStep(onBoardingStepModel: OnBoardingStepModel, backNavigation: Boolean) {
        apply(ShowStepCommand(onBoardingStepModel, backNavigation)) { it.showStep(onBoardingStepModel, backNavigation) }
    }

    override fun closeOnboarding() {
        apply(CloseOnboardingCommand()) { it.closeOnboarding() }
    }

    override fun openRootScreen() {
        apply(OpenRootScreenCommand()) { it.openRootScreen() }
    }

    override fun openPayWall() {
        apply(OpenPayWallCommand()) { it.openPayWall() }
    }

    /**
     * beforeApply always runs, so the command is recorded even with no view attached; afterApply
     * runs only after delivery, which keeps a one-execution command queued until a view arrives.
     */
    private fun apply(command: ViewCommand<OnBoardingView>, call: (OnBoardingView) -> Unit) {
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            // Views are called through the lambda, not command.apply, so each lambda must match
            // its command's apply.
            call(view)
        }
        viewCommands.afterApply(command)
    }

    inner class SetLoadingVisibleCommand(val isVisible: Boolean) : ViewCommand<OnBoardingView>("setLoadingVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnBoardingView) = mvpView.setLoadingVisible(isVisible)
    }

    /**
     * A view that attaches later gets only the last step shown, with its backNavigation flag.
     */
    inner class ShowStepCommand(val onBoardingStepModel: OnBoardingStepModel, val backNavigation: Boolean) : ViewCommand<OnBoardingView>("showStep", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnBoardingView) = mvpView.showStep(onBoardingStepModel, backNavigation)
    }

    inner class CloseOnboardingCommand : ViewCommand<OnBoardingView>("closeOnboarding", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnBoardingView) = mvpView.closeOnboarding()
    }

    inner class OpenRootScreenCommand : ViewCommand<OnBoardingView>("openRootScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnBoardingView) = mvpView.openRootScreen()
    }

    inner class OpenPayWallCommand : ViewCommand<OnBoardingView>("openPayWall", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnBoardingView) = mvpView.openPayWall()
    }
}
