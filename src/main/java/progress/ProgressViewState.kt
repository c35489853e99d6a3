/*
 * Mirrors ProgressView for Moxy: each call wraps its arguments in a command, lets the command's
 * strategy record it, then forwards the call to every attached view. Step commands use the
 * one-execution strategy, so a call made while no view is attached waits and is replayed once.
 * Result and loading commands use the skip strategy, so they reach only the views attached at call
 * time.
 */
package progress

import app.progress.ui.ProgressView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import onboarding5.OnboardingState
import scope.ScopeResult

/**
 * Records ProgressView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class ProgressViewState : MvpViewState<ProgressView>(), ProgressView {

    override fun showStep(step: OnboardingState) {
        val command = ShowStepCommand(step)
        viewCommands.beforeApply(command)
        // With no view attached the call ends here, before afterApply, so a one-execution command
        // stays queued until a view attaches and receives it.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showStep(step)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowStepCommand(val step: OnboardingState) : ViewCommand<ProgressView>("showStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProgressView) {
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

    inner class HideStepCommand() : ViewCommand<ProgressView>("hideStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProgressView) {
            mvpView.hideStep()
        }
    }

    /**
     * The skip strategy stores nothing, so a result sent while no view is attached is lost rather
     * than replayed.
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

    inner class ShowResultCommand(val result: ScopeResult) : ViewCommand<ProgressView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: ProgressView) {
            mvpView.showResult(result)
        }
    }

    /**
     * This is also a skip command: a call made while no view is attached is dropped, and a view
     * that attaches later never sees it.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    inner class HideLoadingCommand() : ViewCommand<ProgressView>("hideLoading", SkipStrategy::class.java) {
        override fun apply(mvpView: ProgressView) {
            mvpView.hideLoading()
        }
    }
}
