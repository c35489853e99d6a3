/*
 * Declares the terms screen for Moxy: the accepted flag is kept for replay, while finishStep
 * reaches only the views attached at the time of the call.
 */
package termsprivacy

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface TermsPrivacyView : MvpView {

    @AddToEndSingle
    fun setTermsAccepted(accepted: Boolean)

    @Skip
    fun finishStep(result: StepResult)
}
