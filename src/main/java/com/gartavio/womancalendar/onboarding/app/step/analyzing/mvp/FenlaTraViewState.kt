/*
 * Moxy view state for the analyzing step. Each view call becomes a command that beforeApply stores
 * by strategy, is applied to every attached view, and is then passed to afterApply so the strategy
 * can drop it. With no view attached, the method stops right after storing.
 */
package com.gartavio.womancalendar.onboarding.app.step.analyzing.mvp

import app.fenlatra.FenlaTraView
import app.onboarding.toolbar.OnBoardingStepResult
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records FenlaTraView calls for Moxy and replays them to views that attach later.
 */
class FenlaTraViewState : MvpViewState<FenlaTraView>(), FenlaTraView {

    override fun animateProgress(oldValue: Int, value: Int, duration: Long) {
        val command = AnimateProgressCommand(oldValue, value, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.animateProgress(oldValue, value, duration)
        }
        viewCommands.afterApply(command)
    }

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

    /**
     * AddToEndSingleStrategy keeps only the latest animation, so a view that reattaches replays it
     * with the same start, end and full duration.
     */
    inner class AnimateProgressCommand(val oldValue: Int, val value: Int, val duration: Long) :
        ViewCommand<FenlaTraView>("animateProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FenlaTraView) {
            mvpView.animateProgress(oldValue, value, duration)
        }
    }

    /**
     * SkipStrategy stores nothing, so a result sent while no view is attached never arrives.
     */
    inner class ShowResultCommand(val result: OnBoardingStepResult) : ViewCommand<FenlaTraView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: FenlaTraView) {
            mvpView.showResult(result)
        }
    }
}
