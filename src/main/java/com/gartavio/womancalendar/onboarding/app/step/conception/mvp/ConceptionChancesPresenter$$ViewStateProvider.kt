package com.gartavio.womancalendar.onboarding.app.step.conception.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import conception.ConceptionChancesViewState

/**
 * Gives the presenter a new ConceptionChancesViewState on each request.
 */
open class `ConceptionChancesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ConceptionChancesViewState()
    }
}
