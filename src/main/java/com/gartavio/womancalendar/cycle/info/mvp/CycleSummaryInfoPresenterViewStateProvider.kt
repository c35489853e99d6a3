/*
 * Pairs CycleSummaryInfoPresenter with its view state for Moxy.
 */
package com.gartavio.womancalendar.cycle.info.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import state.CycleSummaryInfoViewState

class `CycleSummaryInfoPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Hands Moxy a new CycleSummaryInfoViewState for this presenter.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return CycleSummaryInfoViewState()
    }
}
