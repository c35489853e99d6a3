package com.gartavio.womancalendar.onboarding.step.ad.apparelle.mvp

import adapparelle.OnBoardingAdApparelleViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this class by its generated name
class `OnBoardingAdApparellePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Builds a new view state on every call, so no instance is shared between presenters.
     */
    override fun getViewState(): MvpViewState<out MvpView> = OnBoardingAdApparelleViewState()
}
