/*
 * Routes all three IntroView methods through one private apply, so each command class alone maps a
 * call to the view method.
 */
package mvpview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import step.IntroStep

/**
 * Records IntroView calls for Moxy and replays them to views that attach later, as each method's
 * strategy says.
 */
class IntroViewState : MvpViewState<IntroView>(), IntroView {

    override fun setStepsCount(stepsCount: Int) {
        apply(SetStepsCountCommand(stepsCount))
    }

    override fun showStep(currentStep: IntroStep, stepToDisplay: IntroStep, stepToDisplayIndex: Int) {
        apply(ShowStepCommand(currentStep, stepToDisplay, stepToDisplayIndex))
    }

    override fun openOnboarding() {
        apply(OpenOnboardingCommand())
    }

    /**
     * beforeApply lets the strategy store or drop the command, and with no view attached it stops
     * there. Otherwise each view gets the call through command.apply, and afterApply follows.
     */
    private fun apply(command: ViewCommand<IntroView>) {
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            command.apply(view)
        }
        viewCommands.afterApply(command)
    }

    inner class SetStepsCountCommand(val stepsCount: Int) :
        ViewCommand<IntroView>("setStepsCount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IntroView) = mvpView.setStepsCount(stepsCount)
    }

    /**
     * All three values sit in one command, so replay restores the current step, the displayed step
     * and its index together.
     */
    inner class ShowStepCommand(
        val currentStep: IntroStep,
        val stepToDisplay: IntroStep,
        val stepToDisplayIndex: Int
    ) : ViewCommand<IntroView>("showStep", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IntroView) = mvpView.showStep(currentStep, stepToDisplay, stepToDisplayIndex)
    }

    /**
     * SkipStrategy stores nothing, so opening onboarding is lost when no view is attached at the
     * call.
     */
    inner class OpenOnboardingCommand : ViewCommand<IntroView>("openOnboarding", SkipStrategy::class.java) {
        override fun apply(mvpView: IntroView) = mvpView.openOnboarding()
    }
}
