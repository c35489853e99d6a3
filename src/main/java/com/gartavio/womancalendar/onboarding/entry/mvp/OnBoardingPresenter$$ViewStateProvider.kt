/*
 * Supplies Moxy with a new OnBoardingViewState each time the onboarding presenter requests a view
 * state.
 */
package com.gartavio.womancalendar.onboarding.entry.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import view.OnBoardingViewState

class `OnBoardingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return OnBoardingViewState()
    }
}
