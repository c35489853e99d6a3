package com.gartavio.womancalendar.onboarding.app.step.peltaRen.mvp

import app.onboarding.toolbar.OnBoardingStepResult
import app.presentation.GameResultView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * Passes the step's result on to the attached views; the result is not kept for views that attach
 * later.
 */
class JustWantViewState : MvpViewState<GameResultView>(), GameResultView {

    override fun showResult(result: OnBoardingStepResult) {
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

    inner class ShowResultCommand(val result: OnBoardingStepResult) : ViewCommand<GameResultView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: GameResultView) {
            mvpView.showResult(result)
        }
    }
}
