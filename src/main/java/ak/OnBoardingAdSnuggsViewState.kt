/*
 * Sits between a presenter and its OnBoardingAdSnuggsView. Each view method builds a command,
 * hands it to the command queue, calls every attached view, then tells the queue the command ran.
 * What the queue keeps depends on the command's strategy. A view that attaches later is replayed
 * the latest continue-enabled, loading and error calls, but never a step result.
 */
package ak

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records OnBoardingAdSnuggsView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class OnBoardingAdSnuggsViewState : MvpViewState<OnBoardingAdSnuggsView>(), OnBoardingAdSnuggsView {

    override fun onStepResult(result: StepResult) {
        val command = OnStepResultCommand(result)
        // The command is queued before the view check, so a call made while no view is attached is
        // still kept for replay when its strategy allows it.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onStepResult(result)
        }
        // afterApply runs only when at least one view took the call; with none attached, the early
        // return skips it.
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy keeps nothing, so a step result delivered while no view is attached is lost,
     * not replayed.
     */
    inner class OnStepResultCommand(val result: StepResult) : ViewCommand<OnBoardingAdSnuggsView>("onStepResult", SkipStrategy::class.java) {
        override fun apply(mvpView: OnBoardingAdSnuggsView) {
            mvpView.onStepResult(result)
        }
    }

    override fun setContinueEnabled(enabled: Boolean) {
        val command = SetContinueEnabledCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setContinueEnabled(enabled)
        }
        viewCommands.afterApply(command)
    }

    inner class SetContinueEnabledCommand(val enabled: Boolean) : ViewCommand<OnBoardingAdSnuggsView>("setContinueEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnBoardingAdSnuggsView) {
            mvpView.setContinueEnabled(enabled)
        }
    }

    override fun setLoading(loading: Boolean) {
        val command = SetLoadingCommand(loading)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setLoading(loading)
        }
        viewCommands.afterApply(command)
    }

    inner class SetLoadingCommand(val loading: Boolean) : ViewCommand<OnBoardingAdSnuggsView>("setLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnBoardingAdSnuggsView) {
            mvpView.setLoading(loading)
        }
    }

    override fun showError() {
        val command = ShowErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand() : ViewCommand<OnBoardingAdSnuggsView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnBoardingAdSnuggsView) {
            mvpView.showError()
        }
    }
}
