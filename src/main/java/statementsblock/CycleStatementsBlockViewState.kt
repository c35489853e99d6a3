/*
 * Each CycleStatementsBlockView call becomes a command that passes through Moxy's queue and is
 * then applied to the attached views. showStep and hideStep use a one-execution strategy: each is
 * kept until a view has run it once, then removed. showResult is delivered only to the views
 * attached at the moment of the call.
 */
package statementsblock

import cyclestatements.CycleStatementsStep
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import scope.ScopeResult

/**
 * Records CycleStatementsBlockView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class CycleStatementsBlockViewState : MvpViewState<CycleStatementsBlockView>(), CycleStatementsBlockView {

    override fun showStep(step: CycleStatementsStep) {
        val command = ShowStepCommand(step)
        // beforeApply queues the command, so a step sent while no view is attached waits for the
        // first view that attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showStep(step)
        }
        // For one-execution commands, afterApply removes the command once the attached views have
        // run it, so it is never replayed.
        viewCommands.afterApply(command)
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

    /**
     * With no view attached, the command runs on the next view that attaches and is then dropped,
     * so a later view does not see it again.
     */
    inner class ShowStepCommand(val step: CycleStatementsStep) : ViewCommand<CycleStatementsBlockView>("showStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CycleStatementsBlockView) {
            mvpView.showStep(step)
        }
    }

    /**
     * Queued separately from showStep; both wait in call order until a view runs them.
     */
    inner class HideStepCommand() : ViewCommand<CycleStatementsBlockView>("hideStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CycleStatementsBlockView) {
            mvpView.hideStep()
        }
    }

    /**
     * Skip: a result sent while no view is attached is lost.
     */
    inner class ShowResultCommand(val result: ScopeResult) : ViewCommand<CycleStatementsBlockView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: CycleStatementsBlockView) {
            mvpView.showResult(result)
        }
    }
}
