/*
 * Moxy view state for the PG block: showStep and hideStep use the one-execution strategy, so each
 * call waits in the queue until a view can take it and is removed once applied; showResult uses
 * skip and is lost if no view is attached.
 */
package pgblock

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import pgstep.PGStep
import scope.ScopeResult

/**
 * Records PGBlockView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class `PGBlockView$$State` : MvpViewState<PGBlockView>(), PGBlockView {

    override fun showStep(step: PGStep) {
        val command = ShowStepCommand(step)
        // Queueing happens here, before the view check, which is why a step shown while detached
        // still reaches the next view.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showStep(step)
        }
        // Removes the applied step from the queue, so a view attaching afterwards does not show it
        // a second time.
        viewCommands.afterApply(command)
    }

    inner class ShowStepCommand(val step: PGStep) : ViewCommand<PGBlockView>("showStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PGBlockView) {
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

    inner class HideStepCommand : ViewCommand<PGBlockView>("hideStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PGBlockView) {
            mvpView.hideStep()
        }
    }

    override fun showResult(result: ScopeResult) {
        val command = ShowResultCommand(result)
        // Skip queues nothing, so the early return below discards the result.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showResult(result)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowResultCommand(val result: ScopeResult) : ViewCommand<PGBlockView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: PGBlockView) {
            mvpView.showResult(result)
        }
    }
}
