/*
 * BaseOnBoardingStep calls are recorded with beforeApply and skipped for the views when none is
 * attached; otherwise they are applied to each view, followed by afterApply. showStep and hideStep
 * run once, queuing while no view is attached, and showResult is never stored.
 */
package view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import scope.ScopeResult
import steps.OnBoardingPregnancyStep

/**
 * Records BaseOnBoardingStep calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class OnBoardingFlowViewState : MvpViewState<BaseOnBoardingStep>(), BaseOnBoardingStep {

    /**
     * Steps shown while detached all queue: showStep(a), showStep(b) replays a then b on attach.
     */
    override fun showStep(step: OnBoardingPregnancyStep) {
        val command = ShowStepCommand(step)
        viewCommands.beforeApply(command)
        // This early return is what leaves a OneExecution command queued, since only afterApply
        // removes it.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showStep(step)
        }
        viewCommands.afterApply(command)
    }

    /**
     * apply is the replay call, used when a queued step runs on attach.
     */
    inner class ShowStepCommand(val step: OnBoardingPregnancyStep) : ViewCommand<BaseOnBoardingStep>("showStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BaseOnBoardingStep) {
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

    inner class HideStepCommand() : ViewCommand<BaseOnBoardingStep>("hideStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BaseOnBoardingStep) {
            mvpView.hideStep()
        }
    }

    /**
     * A result sent with no view attached is lost.
     */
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

    inner class ShowResultCommand(val result: ScopeResult) : ViewCommand<BaseOnBoardingStep>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: BaseOnBoardingStep) {
            mvpView.showResult(result)
        }
    }
}
