package profilefieldview

import app.onboarding3.ProfileField
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

/**
 * The co-registration profile step on one screen: the fields asked, their values and validity,
 * and the Next button.
 */
interface BriraVikProfileView : MvpView {

    @AddToEndSingle
    fun setFields(fields: List<ProfileField>, isRulesAvailable: Boolean)

    @AddToEndSingle
    fun setProfileData(firstName: String?, lastName: String?, email: String?, phone: String?)

    @AddToEndSingle
    fun setEmailValid(isValid: Boolean)

    @AddToEndSingle
    fun setPhoneValid(isValid: Boolean)

    @AddToEndSingle
    fun setNextEnabled(isEnabled: Boolean)

    /**
     * One-off: not kept in the view state, so a recreated view doesn't finish the step again.
     */
    @Skip
    fun finishStep(result: StepResult)
}
