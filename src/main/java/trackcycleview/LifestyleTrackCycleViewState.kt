/*
 * Each call becomes a command that the queue sees first and that then runs on every attached view,
 * followed by afterApply. Show and hide commands wait in the queue while no view is attached and
 * are dropped once run; results are not kept.
 */
package trackcycleview

import trackcyclestep.LifestyleTrackCycleStep
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import scope.ScopeResult

/**
 * Records LifestyleTrackCycleView calls for Moxy and replays them to views that attach later, as each method's
 * strategy says.
 */
class LifestyleTrackCycleViewState : MvpViewState<LifestyleTrackCycleView>(), LifestyleTrackCycleView {

    override fun showStep(step: LifestyleTrackCycleStep) {
        val command = ShowStepCommand(step)
        // Queued before the view check, so a step shown while detached is replayed, with the
        // userName it carries if it has one, when a view attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showStep(step)
        }
        // Removes the step command now that the attached views have shown it, so a later view does
        // not show it again.
        viewCommands.afterApply(command)
    }

    inner class ShowStepCommand(val step: LifestyleTrackCycleStep) : ViewCommand<LifestyleTrackCycleView>("showStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LifestyleTrackCycleView) {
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

    inner class HideStepCommand() : ViewCommand<LifestyleTrackCycleView>("hideStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LifestyleTrackCycleView) {
            mvpView.hideStep()
        }
    }

    override fun showResult(result: ScopeResult) {
        // Under SkipStrategy a result sent with no view attached is lost.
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

    inner class ShowResultCommand(val result: ScopeResult) : ViewCommand<LifestyleTrackCycleView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: LifestyleTrackCycleView) {
            mvpView.showResult(result)
        }
    }
}
