/*
 * Each method wraps its call in a command, passes it to the queue's beforeApply, returns early
 * when no view is attached, and otherwise calls every attached view and then afterApply. The two
 * flags use add-to-end-single and the error and result use skip, so a view attaching later gets
 * the latest continue and loading flags but none of the errors or results sent while it was away.
 */
package pg

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records OnBoardingAdPGView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class OnBoardingAdPGViewState : MvpViewState<OnBoardingAdPGView>(), OnBoardingAdPGView {

    override fun setContinueEnabled(enabled: Boolean) {
        // Calling with true then false while detached leaves only false in the queue for replay.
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

    inner class SetContinueEnabledCommand(val enabled: Boolean) : ViewCommand<OnBoardingAdPGView>("setContinueEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnBoardingAdPGView) {
            mvpView.setContinueEnabled(enabled)
        }
    }

    override fun setLoading(isLoading: Boolean) {
        // Loading is a separate kind of command from continue, so both flags survive side by side
        // in the queue.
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

    inner class SetLoadingCommand(val isLoading: Boolean) : ViewCommand<OnBoardingAdPGView>("setLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnBoardingAdPGView) {
            mvpView.setLoading(isLoading)
        }
    }

    override fun showError() {
        // An error raised while no view is attached is dropped, not shown on attach.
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

    inner class ShowErrorCommand() : ViewCommand<OnBoardingAdPGView>("showError", SkipStrategy::class.java) {
        override fun apply(mvpView: OnBoardingAdPGView) {
            mvpView.showError()
        }
    }

    override fun deliverResult(result: StepResult) {
        // Skip means a result delivered before a view attaches is lost.
        val command = DeliverResultCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.deliverResult(result)
        }
        viewCommands.afterApply(command)
    }

    inner class DeliverResultCommand(val result: StepResult) : ViewCommand<OnBoardingAdPGView>("deliverResult", SkipStrategy::class.java) {
        override fun apply(mvpView: OnBoardingAdPGView) {
            mvpView.deliverResult(result)
        }
    }
}
