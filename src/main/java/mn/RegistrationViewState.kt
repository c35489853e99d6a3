/*
 * Every method follows one order: build a command, let viewCommands queue it by strategy, stop if
 * no view is attached, and otherwise call each view and then afterApply. Five of the six commands
 * use AddToEndSingleStrategy, which drops an earlier queued command of the same class, so the
 * queue holds at most one of each and a view that attaches later gets the newest values.
 * sendResult uses SkipStrategy and is never queued.
 */
package mn

import app.onboarding3.ProfileField
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records RegistrationView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class RegistrationViewState : MvpViewState<RegistrationView>(), RegistrationView {

    override fun setNextEnabled(enabled: Boolean) {
        val command = SetNextEnabledCommand(enabled)
        viewCommands.beforeApply(command)
        // With no view attached, the command stays queued for replay and no view is called;
        // skipping afterApply changes nothing under AddToEndSingleStrategy.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setNextEnabled(enabled)
        }
        viewCommands.afterApply(command)
    }

    inner class SetNextEnabledCommand(val enabled: Boolean) : ViewCommand<RegistrationView>("setNextEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RegistrationView) {
            mvpView.setNextEnabled(enabled)
        }
    }

    /**
     * If this is called twice while no view is attached, only the second list stays queued. Its
     * command moves to the end of the queue, so it replays after commands that were queued before
     * it.
     */
    override fun setVisibleFields(fields: List<ProfileField>) {
        val command = SetVisibleFieldsCommand(fields)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setVisibleFields(fields)
        }
        viewCommands.afterApply(command)
    }

    inner class SetVisibleFieldsCommand(val fields: List<ProfileField>) : ViewCommand<RegistrationView>("setVisibleFields", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RegistrationView) {
            mvpView.setVisibleFields(fields)
        }
    }

    override fun sendResult(result: StepResult) {
        val command = SendResultCommand(result)
        viewCommands.beforeApply(command)
        // A result sent with no view attached is dropped, since SkipStrategy keeps nothing to
        // replay.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.sendResult(result)
        }
        viewCommands.afterApply(command)
    }

    inner class SendResultCommand(val result: StepResult) : ViewCommand<RegistrationView>("sendResult", SkipStrategy::class.java) {
        override fun apply(mvpView: RegistrationView) {
            mvpView.sendResult(result)
        }
    }

    /**
     * This has its own command class, separate from showEmailError. So showPhoneError(false) then
     * showEmailError(true), sent while no view is attached, both replay, in that order.
     */
    override fun showPhoneError(isValid: Boolean) {
        val command = ShowPhoneErrorCommand(isValid)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPhoneError(isValid)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowPhoneErrorCommand(val isValid: Boolean) : ViewCommand<RegistrationView>("showPhoneError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RegistrationView) {
            mvpView.showPhoneError(isValid)
        }
    }

    override fun showEmailError(isValid: Boolean) {
        val command = ShowEmailErrorCommand(isValid)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showEmailError(isValid)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowEmailErrorCommand(val isValid: Boolean) : ViewCommand<RegistrationView>("showEmailError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RegistrationView) {
            mvpView.showEmailError(isValid)
        }
    }

    /**
     * All four values travel in one command, so a later fillFields replaces every field at once,
     * nulls included, and a view attaching later gets only the last set.
     */
    override fun fillFields(firstName: String?, lastName: String?, email: String?, phone: String?) {
        val command = FillFieldsCommand(firstName, lastName, email, phone)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.fillFields(firstName, lastName, email, phone)
        }
        viewCommands.afterApply(command)
    }

    inner class FillFieldsCommand(val firstName: String?, val lastName: String?, val email: String?, val phone: String?) : ViewCommand<RegistrationView>("fillFields", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RegistrationView) {
            mvpView.fillFields(firstName, lastName, email, phone)
        }
    }
}
