/*
 * Declares the calls that the terms and privacy step's presenter makes on its screen: the
 * agreements, the continue button, the accept-all control and the step's result.
 */
package view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface TermsPrivacySeparateStepView : MvpView {

    @AddToEndSingle
    fun checkAllAgreements()

    @AddToEndSingle
    fun setContinueEnabled(enabled: Boolean)

    @AddToEndSingle
    fun setAcceptAllVisible(visible: Boolean)

    @Skip
    fun completeStep(result: StepResult)
}
