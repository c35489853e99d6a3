/*
 * Both StepView methods follow the same sequence: build a command, run beforeApply, forward the
 * call to every attached view, then run afterApply. Both commands use SkipStrategy, so neither is
 * stored for replay.
 */
package onboarding.stepview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import scope.ScopeResult

/**
 * Records StepView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class PregnancyCongratsViewState : MvpViewState<StepView>(), StepView {

    override fun showEmptyState() {
        val command = ShowEmptyStateCommand()
        viewCommands.beforeApply(command)
        // With no view attached the call returns before afterApply, and under SkipStrategy the
        // empty state or result is simply lost.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showEmptyState()
        }
        viewCommands.afterApply(command)
    }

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

    inner class ShowEmptyStateCommand() : ViewCommand<StepView>("showEmptyState", SkipStrategy::class.java) {
        override fun apply(mvpView: StepView) {
            mvpView.showEmptyState()
        }
    }

    inner class ShowResultCommand(val result: ScopeResult) : ViewCommand<StepView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: StepView) {
            mvpView.showResult(result)
        }
    }
}
