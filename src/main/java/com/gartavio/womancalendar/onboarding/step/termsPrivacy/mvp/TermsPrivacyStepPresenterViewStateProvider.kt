package com.gartavio.womancalendar.onboarding.step.termsPrivacy.mvp

import termsprivacy.TermsPrivacyStepViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by its class name.
class `TermsPrivacyStepPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a fresh TermsPrivacyStepViewState on every call; nothing is shared between
     * presenters.
     */
    public override fun getViewState(): MvpViewState<out MvpView> = TermsPrivacyStepViewState()
}
