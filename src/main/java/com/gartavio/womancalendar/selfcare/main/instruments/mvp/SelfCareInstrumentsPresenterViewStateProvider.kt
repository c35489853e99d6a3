/*
 * Gives Moxy the view-state object for SelfCareInstrumentsPresenter, returning a new
 * SelfCareInstrumentsViewState on each getViewState call.
 */
package com.gartavio.womancalendar.selfcare.main.instruments.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import tracking.SelfCareInstrumentsViewState

// Moxy looks this class up by name
class `SelfCareInstrumentsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SelfCareInstrumentsViewState()
    }
}
