/*
 * Each AdPGView call is wrapped in a command, offered to the command queue, run on every attached
 * view and then passed to afterApply. The continue button, email text, email validity and loading
 * flag each keep their latest command in the queue, one per command class. A view attaching later
 * is restored in the order those calls were last made. showErrorMessage and completeStep reach
 * only the views attached at the time of the call.
 */
package adpg

import stepresult.StepResult
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records AdPGView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class `AdPGView$$State` : MvpViewState<AdPGView>(), AdPGView {

    /**
     * For example, setContinueButtonEnabled(false) then setContinueButtonEnabled(true) leaves only
     * the true command queued, and a view attaching afterwards gets true once.
     */
    override fun setContinueButtonEnabled(enabled: Boolean) {
        val command = SetContinueButtonEnabledCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setContinueButtonEnabled(enabled)
        }
        viewCommands.afterApply(command)
    }

    inner class SetContinueButtonEnabledCommand(val enabled: Boolean) : ViewCommand<AdPGView>("setContinueButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AdPGView) {
            mvpView.setContinueButtonEnabled(enabled)
        }
    }

    /**
     * The command holds the email string for replay, so a recreated view refills the field with
     * it.
     */
    override fun setEmail(email: String) {
        val command = SetEmailCommand(email)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setEmail(email)
        }
        viewCommands.afterApply(command)
    }

    inner class SetEmailCommand(val email: String) : ViewCommand<AdPGView>("setEmail", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AdPGView) {
            mvpView.setEmail(email)
        }
    }

    override fun setEmailValid(isValid: Boolean) {
        val command = SetEmailValidCommand(isValid)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setEmailValid(isValid)
        }
        viewCommands.afterApply(command)
    }

    inner class SetEmailValidCommand(val isValid: Boolean) : ViewCommand<AdPGView>("setEmailValid", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AdPGView) {
            mvpView.setEmailValid(isValid)
        }
    }

    /**
     * setLoading is queued even with no view attached, because beforeApply runs before the
     * hasNotView check.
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

    inner class SetLoadingCommand(val isLoading: Boolean) : ViewCommand<AdPGView>("setLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AdPGView) {
            mvpView.setLoading(isLoading)
        }
    }

    /**
     * ShowErrorMessageCommand carries no data, and under SkipStrategy it is never stored, so no
     * recreated view repeats the error.
     */
    override fun showErrorMessage() {
        val command = ShowErrorMessageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorMessage()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorMessageCommand() : ViewCommand<AdPGView>("showErrorMessage", SkipStrategy::class.java) {
        override fun apply(mvpView: AdPGView) {
            mvpView.showErrorMessage()
        }
    }

    /**
     * completeStep with no view attached returns after beforeApply, and the result is not
     * delivered later.
     */
    override fun completeStep(result: StepResult) {
        val command = CompleteStepCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.completeStep(result)
        }
        viewCommands.afterApply(command)
    }

    inner class CompleteStepCommand(val result: StepResult) : ViewCommand<AdPGView>("completeStep", SkipStrategy::class.java) {
        override fun apply(mvpView: AdPGView) {
            mvpView.completeStep(result)
        }
    }
}
