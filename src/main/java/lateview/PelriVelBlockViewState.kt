package lateview

import latestep.PelriVelStep
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import scope.ScopeResult

/**
 * Records PelriVelBlockView calls for Moxy and replays them to views that attach later, as each method's
 * strategy says.
 */
class PelriVelBlockViewState : MvpViewState<PelriVelBlockView>(), PelriVelBlockView {

    override fun showStep(step: PelriVelStep) {
        val command = ShowStepCommand(step)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showStep(step)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowStepCommand(val step: PelriVelStep) : ViewCommand<PelriVelBlockView>("showStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PelriVelBlockView) {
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

    inner class HideStepCommand() : ViewCommand<PelriVelBlockView>("hideStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PelriVelBlockView) {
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

    inner class ShowResultCommand(val result: ScopeResult) : ViewCommand<PelriVelBlockView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: PelriVelBlockView) {
            mvpView.showResult(result)
        }
    }
}
