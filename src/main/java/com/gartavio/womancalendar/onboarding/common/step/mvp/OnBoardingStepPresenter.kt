package com.gartavio.womancalendar.onboarding.common.step.mvp

import app.onboarding.toolbar.OnBoardingStepResult
import app.presentation.GameResultView
import app.toolbar.view.ToolbarResultView
import moxy.MvpPresenter
import moxy.MvpView
import scope.ScopeResult

/**
 * Base presenter of an onboarding step. OnBoardingStepFragment sends its toolbar clicks and back
 * presses here; each lands on an open hook that a step may override and then call super. The
 * defaults hand the matching result, as a skipped command is handed, to the views attached now:
 * each step's fragment is a GameResultView or, taking the flow's ScopeResult, a ToolbarResultView.
 */
abstract class OnBoardingStepPresenter<V : MvpView> : MvpPresenter<V>() {

    fun handleBackClick() = onPrevious()

    fun handleCloseClick() = onStepClosed()

    fun handleSkipClick() = onSkipStepRequested()

    open fun onPrevious() {
        sendResult(OnBoardingStepResult.Back)
    }

    open fun onNext() {
        sendResult(OnBoardingStepResult.Result())
    }

    open fun onStepClosed() {
        sendResult(OnBoardingStepResult.Close)
    }

    /**
     * Skipping finishes the step, so steps that store defaults on finish do so on skip too.
     */
    open fun onSkipStepRequested() {
        onFinish()
    }

    open fun onFinish() {
        sendResult(OnBoardingStepResult.Skip)
    }

    private fun sendResult(result: OnBoardingStepResult) {
        attachedViews.forEach { view ->
            when (view) {
                is GameResultView -> view.showResult(result)
                is ToolbarResultView -> view.showResult(ScopeResult.from(result)!!)
            }
        }
    }
}
