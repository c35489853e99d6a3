/*
 * Each call builds a command, gives it to the command queue, runs it on every attached view and
 * then calls afterApply. setNextEnabled and setLoading queue under AddToEndSingleStrategy, so the
 * queue holds at most one of each, the latest. A view that attaches mid-load therefore still sees
 * the spinner and the button state. showError and onResult use SkipStrategy: called with no view
 * attached they do nothing, and a recreated view neither repeats the error nor delivers the result
 * twice.
 */
package adapparelle

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records OnBoardingAdApparelleView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class OnBoardingAdApparelleViewState : MvpViewState<OnBoardingAdApparelleView>(), OnBoardingAdApparelleView {

    override fun setNextEnabled(enabled: Boolean) {
        val command = SetNextEnabledCommand(enabled)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, but the command queued by beforeApply stays and is
        // replayed when a view attaches.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setNextEnabled(enabled)
        }
        viewCommands.afterApply(command)
    }

    inner class SetNextEnabledCommand(val enabled: Boolean) : ViewCommand<OnBoardingAdApparelleView>("setNextEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnBoardingAdApparelleView) {
            mvpView.setNextEnabled(enabled)
        }
    }

    /**
     * setLoading(true) followed by setLoading(false) leaves only the false command queued.
     */
    override fun setLoading(isLoading: Boolean) {
        val command = SetLoadingCommand(isLoading)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setLoading(isLoading)
        }
        viewCommands.afterApply(command)
    }

    inner class SetLoadingCommand(val isLoading: Boolean) : ViewCommand<OnBoardingAdApparelleView>("setLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnBoardingAdApparelleView) {
            mvpView.setLoading(isLoading)
        }
    }

    override fun showError() {
        val command = ShowErrorCommand()
        viewCommands.beforeApply(command)
        // With no view attached the error is lost, since SkipStrategy did not queue it.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand() : ViewCommand<OnBoardingAdApparelleView>("showError", SkipStrategy::class.java) {
        override fun apply(mvpView: OnBoardingAdApparelleView) {
            mvpView.showError()
        }
    }

    override fun onResult(result: StepResult) {
        val command = OnResultCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onResult(result)
        }
        viewCommands.afterApply(command)
    }

    inner class OnResultCommand(val result: StepResult) : ViewCommand<OnBoardingAdApparelleView>("onResult", SkipStrategy::class.java) {
        override fun apply(mvpView: OnBoardingAdApparelleView) {
            mvpView.onResult(result)
        }
    }
}
