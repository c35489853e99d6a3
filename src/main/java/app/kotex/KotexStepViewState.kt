/*
 * Implements each KotexStepView method as a recorded command: it builds the command, passes it to
 * viewCommands.beforeApply, calls the method on every attached view, then calls afterApply. The
 * inner command classes fix each command's name and strategy, and their apply calls the same view
 * method again when Moxy replays the queue.
 */
package app.kotex

import app.loyalty.AbundanceLevel
import app.onboarding.toolbar.OnBoardingStepResult
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import scope.ScopeResult

/**
 * Records KotexStepView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class KotexStepViewState : MvpViewState<KotexStepView>(), KotexStepView {

    override fun showResult(result: OnBoardingStepResult) {
        val command = ShowResultCommand(result)
        viewCommands.beforeApply(command)
        // With no view attached the method stops after beforeApply and afterApply is not called,
        // so the call reaches views only if its strategy kept the command.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showResult(result)
        }
        viewCommands.afterApply(command)
    }

    override fun showAbundanceLevel(level: AbundanceLevel) {
        val command = ShowAbundanceLevelCommand(level)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAbundanceLevel(level)
        }
        viewCommands.afterApply(command)
    }

    override fun completeStep(result: ScopeResult) {
        val command = CompleteStepCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.completeStep(result)
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy here means a showResult issued while no view is attached is not replayed to a
     * view that attaches later.
     */
    inner class ShowResultCommand(val result: OnBoardingStepResult) : ViewCommand<KotexStepView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: KotexStepView) {
            mvpView.showResult(result)
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the newest showAbundanceLevel command, so a view that
     * attaches later gets just the last level.
     */
    inner class ShowAbundanceLevelCommand(val level: AbundanceLevel) : ViewCommand<KotexStepView>("showAbundanceLevel", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: KotexStepView) {
            mvpView.showAbundanceLevel(level)
        }
    }

    inner class CompleteStepCommand(val result: ScopeResult) : ViewCommand<KotexStepView>("completeStep", SkipStrategy::class.java) {
        override fun apply(mvpView: KotexStepView) {
            mvpView.completeStep(result)
        }
    }
}
