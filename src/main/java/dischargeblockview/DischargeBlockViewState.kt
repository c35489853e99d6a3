/*
 * Turns each DischargeBlockView call into a Moxy command, lets the command's strategy update the
 * queue kept for later views, then forwards the call to every attached view. Showing and hiding a
 * step are one-execution commands, held until some view runs them once. A result uses the skip
 * strategy, so it reaches only views attached at that moment.
 */
package dischargeblockview

import dischargeblock.DischargeBlockStep
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import scope.ScopeResult

/**
 * Records DischargeBlockView calls for Moxy and replays them to views that attach later, as each method's
 * strategy says.
 */
class DischargeBlockViewState : MvpViewState<DischargeBlockView>(), DischargeBlockView {

    override fun showStep(step: DischargeBlockStep) {
        val command = ShowStepCommand(step)
        // beforeApply comes first so the queue is updated even when no view is attached.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the step stays queued and is run once by the next
        // view that attaches.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showStep(step)
        }
        // Once the attached views have run it, afterApply removes the command so it is not
        // replayed.
        viewCommands.afterApply(command)
    }

    inner class ShowStepCommand(val step: DischargeBlockStep) : ViewCommand<DischargeBlockView>("showStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DischargeBlockView) {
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

    inner class HideStepCommand() : ViewCommand<DischargeBlockView>("hideStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DischargeBlockView) {
            mvpView.hideStep()
        }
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

    inner class ShowResultCommand(val result: ScopeResult) : ViewCommand<DischargeBlockView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: DischargeBlockView) {
            mvpView.showResult(result)
        }
    }
}
