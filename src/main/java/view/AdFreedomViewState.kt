/*
 * Views of the pregnancy planning onboarding flow get calls through here: each override records
 * its command with beforeApply, returns early when no view is attached, and otherwise calls the
 * attached views and then afterApply. Three of the four methods use OneExecutionStateStrategy, so
 * their commands wait for a view and are dropped after running once.
 */
package view

import app.onboarding.questionnaire.OnboardingQuestion
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import scope.ScopeResult

/**
 * Records OnBoardingPlanPregnancyFlowMvpView calls for Moxy and replays them to views that attach later, as each method's
 * strategy says.
 */
class AdFreedomViewState : MvpViewState<OnBoardingPlanPregnancyFlowMvpView>(), OnBoardingPlanPregnancyFlowMvpView {

    /**
     * A step shown while no view is attached stays queued and runs once on the next attach; calls
     * made while detached all queue, so showStep(q1), showStep(q2), hideStep replays all three in
     * order.
     */
    override fun showStep(step: OnboardingQuestion) {
        val command = ShowStepCommand(step)
        viewCommands.beforeApply(command)
        // Leaving before afterApply is what keeps a OneExecution command queued; afterApply
        // removes it once the views have run it.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showStep(step)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowStepCommand(val step: OnboardingQuestion) : ViewCommand<OnBoardingPlanPregnancyFlowMvpView>("showStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnBoardingPlanPregnancyFlowMvpView) {
            mvpView.showStep(step)
        }
    }

    override fun hideStep() {
        val command = HideStepCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideStep()
        }
        viewCommands.afterApply(command)
    }

    inner class HideStepCommand() : ViewCommand<OnBoardingPlanPregnancyFlowMvpView>("hideStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnBoardingPlanPregnancyFlowMvpView) {
            mvpView.hideStep()
        }
    }

    /**
     * The result is not stored, so sending it with no view attached loses it.
     */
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

    inner class ShowResultCommand(val result: ScopeResult) : ViewCommand<OnBoardingPlanPregnancyFlowMvpView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: OnBoardingPlanPregnancyFlowMvpView) {
            mvpView.showResult(result)
        }
    }

    /**
     * The continue action is pushed to the view like the other calls and, if no view is attached,
     * runs once on attach.
     */
    override fun onContinueClicked() {
        val command = OnContinueClickedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onContinueClicked()
        }
        viewCommands.afterApply(command)
    }

    inner class OnContinueClickedCommand() : ViewCommand<OnBoardingPlanPregnancyFlowMvpView>("onContinueClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnBoardingPlanPregnancyFlowMvpView) {
            mvpView.onContinueClicked()
        }
    }
}
