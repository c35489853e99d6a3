/*
 * Moxy view for the registration step: visible fields, prefilled values, Next state and both error
 * flags are replayed to views that attach later, while sendResult reaches only views attached when
 * it is sent.
 */
package mn

import app.onboarding3.ProfileField
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface RegistrationView : MvpView {

    @AddToEndSingle
    fun setNextEnabled(enabled: Boolean)

    @AddToEndSingle
    fun setVisibleFields(fields: List<ProfileField>)

    @Skip
    fun sendResult(result: StepResult)

    @AddToEndSingle
    fun showPhoneError(isValid: Boolean)

    @AddToEndSingle
    fun showEmailError(isValid: Boolean)

    @AddToEndSingle
    fun fillFields(firstName: String?, lastName: String?, email: String?, phone: String?)
}
