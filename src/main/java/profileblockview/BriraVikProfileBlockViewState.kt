/*
 * Each override builds a command, hands it to the queue's strategy, then calls every attached view
 * directly. When no view is attached it returns early, and the queue alone decides what a later
 * view receives.
 */
package profileblockview

import profilestep.OnBoardingStep
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import scope.ScopeResult

/**
 * Records BriraVikProfileBlockView calls for Moxy and replays them to views that attach later, as each method's
 * strategy says.
 */
class BriraVikProfileBlockViewState : MvpViewState<BriraVikProfileBlockView>(), BriraVikProfileBlockView {

    override fun showStep(step: OnBoardingStep) {
        val command = ShowStepCommand(step)
        // beforeApply runs the strategy before the view check, so a OneExecution command is queued
        // even with no view attached and reaches the next view to attach, once.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showStep(step)
        }
        // For OneExecution the command leaves the queue here, after every current view got it, so
        // a view that reattaches is not shown the step again.
        viewCommands.afterApply(command)
    }

    inner class ShowStepCommand(val step: OnBoardingStep) : ViewCommand<BriraVikProfileBlockView>("showStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BriraVikProfileBlockView) {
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

    inner class HideStepCommand() : ViewCommand<BriraVikProfileBlockView>("hideStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BriraVikProfileBlockView) {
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
     * Skip keeps nothing in the queue, so a result sent while no view is attached is lost rather
     * than deferred.
     */
    inner class ShowResultCommand(val result: ScopeResult) : ViewCommand<BriraVikProfileBlockView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: BriraVikProfileBlockView) {
            mvpView.showResult(result)
        }
    }
}
