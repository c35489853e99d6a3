/*
 * Declares the separate terms-and-privacy step screen for Moxy. Setters marked AddToEndSingle are
 * kept and replayed to a newly attached view, while completeStep is Skip and is not kept.
 */
package termsprivacy

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import scope.ScopeResult

interface TermsPrivacySeparateStepView : MvpView {

    @AddToEndSingle
    fun setAllAgreed(allAgreed: Boolean)

    @AddToEndSingle
    fun setAcceptAllVisible(visible: Boolean)

    @AddToEndSingle
    fun setAllCheckboxesChecked()

    @AddToEndSingle
    fun setAdAgreementRequired(required: Boolean)

    @Skip
    fun completeStep(result: ScopeResult)
}
