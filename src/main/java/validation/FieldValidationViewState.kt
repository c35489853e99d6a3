/*
 * Every override follows one path: wrap the arguments in a command, hand it to
 * viewCommands.beforeApply so its strategy can store it, return if no view is attached, otherwise
 * call each attached view directly and finish with afterApply. The inner command classes make the
 * same call through apply when stored commands are replayed.
 */
package validation

import app.onboarding3.ProfileField as ValidationField
import app.validation.view.FieldValidationView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import scope.ScopeResult

/**
 * Records FieldValidationView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class FieldValidationViewState : MvpViewState<FieldValidationView>(), FieldValidationView {

    override fun showFields(fields: List<ValidationField>) {
        val command = ShowFieldsCommand(fields)
        viewCommands.beforeApply(command)
        // Returning here skips the views and afterApply; an AddToEndSingle command is already
        // stored by then, so it still reaches the next view to attach.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showFields(fields)
        }
        viewCommands.afterApply(command)
    }

    /**
     * All setFieldValue commands share one tag and class, so only the latest survives for replay,
     * whichever field it named: setFieldValue(A, "x") then setFieldValue(B, "y") leaves only the B
     * command.
     */
    override fun setFieldValue(field: ValidationField, value: String?) {
        val command = SetFieldValueCommand(field, value)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setFieldValue(field, value)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the last value is replayed: true then false gives a later view false.
     */
    override fun setSubmitEnabled(enabled: Boolean) {
        val command = SetSubmitEnabledCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setSubmitEnabled(enabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * As with setFieldValue, the stored setFieldValid command is the last one for any field.
     */
    override fun setFieldValid(field: ValidationField, isValid: Boolean) {
        val command = SetFieldValidCommand(field, isValid)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setFieldValid(field, isValid)
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy stores nothing, so a result sent while no view is attached is lost.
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

    /**
     * apply is what replay calls; the live path above calls the view directly instead.
     */
    inner class ShowFieldsCommand(val fields: List<ValidationField>) : ViewCommand<FieldValidationView>("showFields", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FieldValidationView) {
            mvpView.showFields(fields)
        }
    }

    inner class SetFieldValueCommand(val field: ValidationField, val value: String?) : ViewCommand<FieldValidationView>("setFieldValue", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FieldValidationView) {
            mvpView.setFieldValue(field, value)
        }
    }

    inner class SetSubmitEnabledCommand(val enabled: Boolean) : ViewCommand<FieldValidationView>("setSubmitEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FieldValidationView) {
            mvpView.setSubmitEnabled(enabled)
        }
    }

    inner class SetFieldValidCommand(val field: ValidationField, val isValid: Boolean) : ViewCommand<FieldValidationView>("setFieldValid", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FieldValidationView) {
            mvpView.setFieldValid(field, isValid)
        }
    }

    inner class ShowResultCommand(val result: ScopeResult) : ViewCommand<FieldValidationView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: FieldValidationView) {
            mvpView.showResult(result)
        }
    }
}
