/*
 * showGoalWeightType, setSubmitEnabled and showResult each wrap their call in a command and pass
 * it through one private apply, which brackets delivery to every attached view with the command
 * queue's beforeApply and afterApply. The two state commands use AddToEndSingleStrategy, so the
 * queue keeps only the latest of each for views that attach later; showResult uses SkipStrategy
 * and is not kept.
 */
package com.gartavio.womancalendar.onboarding.app.step.weight.edit.mvp

import app.onboarding.toolbar.OnBoardingStepResult
import app.view.jalritro.GoalWeightType
import app.view.jalritro.GoalWeightView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records GoalWeightView calls for Moxy and replays them to views that attach later.
 */
class AddGoalWeightViewState : MvpViewState<GoalWeightView>(), GoalWeightView {

    override fun showGoalWeightType(goalWeightType: GoalWeightType) {
        apply(ShowGoalWeightTypeCommand(goalWeightType)) { it.showGoalWeightType(goalWeightType) }
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        apply(SetSubmitEnabledCommand(isEnabled)) { it.setSubmitEnabled(isEnabled) }
    }

    override fun showResult(result: OnBoardingStepResult) {
        apply(ShowResultCommand(result)) { it.showResult(result) }
    }

    /**
     * call must match the command's apply, since live views get call and replayed ones get apply.
     */
    private fun apply(command: ViewCommand<GoalWeightView>, call: (GoalWeightView) -> Unit) {
        viewCommands.beforeApply(command)
        // With no view attached only beforeApply runs, so state commands stay queued for the next
        // view while the result is dropped.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            call(view)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowGoalWeightTypeCommand(val goalWeightType: GoalWeightType) :
        ViewCommand<GoalWeightView>("showGoalWeightType", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: GoalWeightView) = mvpView.showGoalWeightType(goalWeightType)
    }

    inner class SetSubmitEnabledCommand(val isEnabled: Boolean) :
        ViewCommand<GoalWeightView>("setSubmitEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: GoalWeightView) = mvpView.setSubmitEnabled(isEnabled)
    }

    inner class ShowResultCommand(val result: OnBoardingStepResult) :
        ViewCommand<GoalWeightView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: GoalWeightView) = mvpView.showResult(result)
    }
}
