/*
 * Sends completeStep from the presenter on to every attached view, bracketed by the command
 * queue's beforeApply and afterApply.
 */
package com.gartavio.womancalendar.onboarding.app.step.reachGoal.track.mvp

import app.onboarding.toolbar.OnBoardingStepResult
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import onboarding.step2.StepView

/**
 * Records StepView calls for Moxy and replays them to views that attach later.
 */
class ReachGoalTrackCycleViewState : MvpViewState<StepView>(), StepView {

    override fun completeStep(step: OnBoardingStepResult) {
        val command = CompleteStepCommand(step)
        viewCommands.beforeApply(command)
        // Without a view the call ends after beforeApply, skipping afterApply.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.completeStep(step)
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy keeps this command out of the saved queue, so later views never get it.
     */
    inner class CompleteStepCommand(val step: OnBoardingStepResult) : ViewCommand<StepView>("completeStep", SkipStrategy::class.java) {
        override fun apply(mvpView: StepView) {
            mvpView.completeStep(step)
        }
    }
}
