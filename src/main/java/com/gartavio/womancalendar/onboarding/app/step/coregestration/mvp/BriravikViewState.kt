/*
 * Moxy view state for the briravik view. showStep, hideStep and showResult are each wrapped in a
 * command, stored by strategy in beforeApply, applied to every attached view and passed to
 * afterApply. With no view attached, the method returns after storing, so the command waits for a
 * view only if its strategy kept it.
 */
package com.gartavio.womancalendar.onboarding.app.step.coregestration.mvp

import com.gartavio.womancalendar.onboarding.common.scope.Step
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import scope.ScopeResult

/**
 * Records BriravikView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class BriravikViewState : MvpViewState<BriravikView>(), BriravikView {

    override fun showStep(step: Step) {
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
     * OneExecutionStateStrategy keeps the step until it is applied once, then drops it in
     * afterApply. A step shown while detached runs once on attach and is not replayed on later
     * attaches.
     */
    inner class ShowStepCommand(val step: Step) : ViewCommand<BriravikView>("showStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BriravikView) {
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
     * Delivered once, like showStep. Since both share this strategy, a stored show and hide replay
     * in the order they were called.
     */
    inner class HideStepCommand() : ViewCommand<BriravikView>("hideStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BriravikView) {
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
     * SkipStrategy keeps nothing, so a result sent with no view attached is dropped.
     */
    inner class ShowResultCommand(val result: ScopeResult) : ViewCommand<BriravikView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: BriravikView) {
            mvpView.showResult(result)
        }
    }
}

