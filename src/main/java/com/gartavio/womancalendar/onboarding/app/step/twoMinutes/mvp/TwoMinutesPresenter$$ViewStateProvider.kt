/*
 * Supplies Moxy with the view state for the two-minutes presenter, building a new
 * TwoMinutesViewState each time getViewState is called.
 */
package com.gartavio.womancalendar.onboarding.app.step.twoMinutes.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import twominutes.TwoMinutesViewState

class `TwoMinutesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return TwoMinutesViewState()
    }
}
