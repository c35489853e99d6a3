/*
 * Each call wraps its argument in a command and hands it to the queue before touching any view. It
 * then calls each attached view and reports the command applied. Step changes and results use
 * different strategies, so they differ in what a view that attaches later still receives.
 */
package lateview

import latestep.PeriodLateStep
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import scope.ScopeResult

/**
 * Records PeriodLateBlockView calls for Moxy and replays them to views that attach later, as each method's
 * strategy says.
 */
class PeriodLateBlockViewState : MvpViewState<PeriodLateBlockView>(), PeriodLateBlockView {

    override fun showStep(step: PeriodLateStep) {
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

    /**
     * Under OneExecutionStateStrategy the command stays queued until a view receives it, then it
     * is dropped, so it is delivered once and not replayed again.
     */
    inner class ShowStepCommand(val step: PeriodLateStep) : ViewCommand<PeriodLateBlockView>("showStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PeriodLateBlockView) {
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

    /**
     * Example: showStep(Question) and then hideStep() with no view attached leaves both queued,
     * and the next view receives them in that order.
     */
    inner class HideStepCommand() : ViewCommand<PeriodLateBlockView>("hideStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PeriodLateBlockView) {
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
     * Under SkipStrategy a result sent while detached is lost.
     */
    inner class ShowResultCommand(val result: ScopeResult) : ViewCommand<PeriodLateBlockView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: PeriodLateBlockView) {
            mvpView.showResult(result)
        }
    }
}
