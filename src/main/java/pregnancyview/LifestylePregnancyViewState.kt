/*
 * Moxy view state for the lifestyle block. Calls are recorded in viewCommands and forwarded to
 * every attached view. showStep and hideStep use OneExecutionState: a call made while no view is
 * attached waits in the queue, is delivered once on attach, then is dropped. showResult uses Skip
 * and is lost without a view.
 */
package pregnancyview

import pregnancystep.LifestylePregnancyStep
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import scope.ScopeResult

/**
 * Records LifestylePregnancyView calls for Moxy and replays them to views that attach later, as each method's
 * strategy says.
 */
class LifestylePregnancyViewState : MvpViewState<LifestylePregnancyView>(), LifestylePregnancyView {

    override fun showStep(step: LifestylePregnancyStep) {
        val command = ShowStepCommand(step)
        viewCommands.beforeApply(command)
        // Returning here leaves the command queued, since only afterApply removes a one-execution
        // command after delivery.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showStep(step)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Pending commands are not merged. With no view attached, showStep(Age) followed by
     * showStep(Period) replays both, in that order.
     */
    inner class ShowStepCommand(val step: LifestylePregnancyStep) : ViewCommand<LifestylePregnancyView>("showStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LifestylePregnancyView) {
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

    inner class HideStepCommand() : ViewCommand<LifestylePregnancyView>("hideStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LifestylePregnancyView) {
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
     * A result sent while detached is never queued, unlike the step commands above.
     */
    inner class ShowResultCommand(val result: ScopeResult) : ViewCommand<LifestylePregnancyView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: LifestylePregnancyView) {
            mvpView.showResult(result)
        }
    }
}
