/*
 * Moxy view contract for a field form; every command uses AddToEndSingle, so only the latest call
 * of each method is kept and replayed to a reattached view.
 */
package app.validation.view

import app.toolbar.view.ToolbarResultView
import app.onboarding3.ProfileField as ValidationField
import moxy.viewstate.strategy.alias.AddToEndSingle

interface FieldValidationView : ToolbarResultView {

    @AddToEndSingle
    fun showFields(fields: List<ValidationField>)

    @AddToEndSingle
    fun setFieldValue(field: ValidationField, value: String?)

    @AddToEndSingle
    fun setSubmitEnabled(enabled: Boolean)

    @AddToEndSingle
    fun setFieldValid(field: ValidationField, isValid: Boolean)

}
