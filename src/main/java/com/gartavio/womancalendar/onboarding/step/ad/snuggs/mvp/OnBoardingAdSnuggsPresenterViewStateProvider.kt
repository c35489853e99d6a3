/*
 * Supplies Moxy with a new OnBoardingAdSnuggsViewState for the Snuggs ad presenter each time a
 * view state is requested.
 */
package com.gartavio.womancalendar.onboarding.step.ad.snuggs.mvp

import ak.OnBoardingAdSnuggsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OnBoardingAdSnuggsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return OnBoardingAdSnuggsViewState()
    }
}
