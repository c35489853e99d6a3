/*
 * Supplies Moxy with a new OnboardingViewState on every getViewState call, serving as this
 * presenter's view state.
 */
package com.gartavio.womancalendar.onboarding.app.flow.main.mvp

import onboarding2.OnboardingViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `OnBoardingMainFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return OnboardingViewState()
    }
}
