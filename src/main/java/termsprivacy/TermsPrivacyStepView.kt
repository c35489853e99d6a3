/*
 * Declares the terms step screen for Moxy: setAcceptEnabled is kept for replay, and sendResult is
 * delivered once and not kept.
 */
package termsprivacy

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface TermsPrivacyStepView : MvpView {

    @Skip
    fun sendResult(result: StepResult)

    @AddToEndSingle
    fun setAcceptEnabled(isEnable: Boolean)
}
