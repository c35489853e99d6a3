/*
 * Supplies Moxy with a fresh OnBoardingAdPGViewState on each call, used as the view state for the
 * PG presenter.
 */
package com.gartavio.womancalendar.onboarding.step.ad.pg.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import pg.OnBoardingAdPGViewState

class `OnBoardingAdPGPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return OnBoardingAdPGViewState()
    }
}
