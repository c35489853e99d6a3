/*
 * Moxy view state for the AI analysis step. Each call is wrapped in a command, stored by its
 * strategy in beforeApply, applied to every attached view, then passed to afterApply. With no view
 * attached, the method returns after storing, so only kept commands reach a later view.
 */
package com.gartavio.womancalendar.onboarding.app.step.ai.mvp

import app.onboarding.toolbar.OnBoardingStepResult
import insight.ai.InsightStep
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import onboarding.view.ai.AiTypeView

/**
 * Records AiTypeView calls for Moxy and replays them to views that attach later.
 */
class AiAnalysisViewState : MvpViewState<AiTypeView>(), AiTypeView {

    override fun showAiType(aiType: InsightStep) {
        val command = ShowAiTypeCommand(aiType)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAiType(aiType)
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
     * AddToEndSingleStrategy keeps only the latest showAiType, so a reattached view sees just the
     * last type set.
     */
    inner class ShowAiTypeCommand(val aiType: InsightStep) : ViewCommand<AiTypeView>("showAiType", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AiTypeView) {
            mvpView.showAiType(aiType)
        }
    }

    /**
     * SkipStrategy keeps nothing, so a result sent while no view is attached is lost.
     */
    inner class ShowResultCommand(val result: OnBoardingStepResult) : ViewCommand<AiTypeView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: AiTypeView) {
            mvpView.showResult(result)
        }
    }
}
