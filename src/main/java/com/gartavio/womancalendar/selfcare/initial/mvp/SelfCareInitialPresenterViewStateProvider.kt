/*
 * Gives Moxy the view-state object for SelfCareInitialPresenter, returning a new
 * SelfCareInitialViewState on each getViewState call.
 */
package com.gartavio.womancalendar.selfcare.initial.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import selfcareinitial.SelfCareInitialViewState

// Moxy looks this class up by name
class `SelfCareInitialPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SelfCareInitialViewState()
    }
}
