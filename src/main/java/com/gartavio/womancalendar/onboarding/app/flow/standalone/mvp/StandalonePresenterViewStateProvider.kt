/*
 * Gives Moxy the view state for StandalonePresenter by building a new OnboardingViewState on every
 * getViewState call.
 */
package com.gartavio.womancalendar.onboarding.app.flow.standalone.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import onboarding4.OnboardingViewState

class `StandalonePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return OnboardingViewState()
    }
}
