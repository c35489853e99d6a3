/*
 * Each call is wrapped in a command, queued under its strategy and sent to every attached view.
 * The command is then handed back to the strategy. The two step commands are kept until applied
 * once; the result command is never kept.
 */
package blockview

import blockstep.CyclePhaseBlockStep
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import scope.ScopeResult

/**
 * Records CyclePhaseBlockView calls for Moxy and replays them to views that attach later, as each method's
 * strategy says.
 */
class CyclePhaseBlockViewState : MvpViewState<CyclePhaseBlockView>(), CyclePhaseBlockView {

    override fun showStep(step: CyclePhaseBlockStep) {
        val command = ShowStepCommand(step)
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached, and a view that attaches later gets it replayed.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showStep(step)
        }
        // afterApply lets OneExecutionStateStrategy drop the command now that a view has received
        // it. The early return skips this step, and that is what keeps the command queued for a
        // later view.
        viewCommands.afterApply(command)
    }

    inner class ShowStepCommand(val step: CyclePhaseBlockStep) : ViewCommand<CyclePhaseBlockView>("showStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CyclePhaseBlockView) {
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

    inner class HideStepCommand() : ViewCommand<CyclePhaseBlockView>("hideStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CyclePhaseBlockView) {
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

    /**
     * SkipStrategy keeps nothing, so a result shown while no view is attached is lost.
     */
    inner class ShowResultCommand(val result: ScopeResult) : ViewCommand<CyclePhaseBlockView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: CyclePhaseBlockView) {
            mvpView.showResult(result)
        }
    }
}
