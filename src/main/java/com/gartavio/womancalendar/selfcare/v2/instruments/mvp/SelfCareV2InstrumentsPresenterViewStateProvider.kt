/*
 * Gives Moxy the view state for SelfCareV2InstrumentsPresenter; each call builds a new
 * SelfCareV2InstrumentsViewState.
 */
package com.gartavio.womancalendar.selfcare.v2.instruments.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import selfcare.instruments.mvp.SelfCareV2InstrumentsViewState

// Moxy looks this class up by name
class `SelfCareV2InstrumentsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SelfCareV2InstrumentsViewState()
    }
}
