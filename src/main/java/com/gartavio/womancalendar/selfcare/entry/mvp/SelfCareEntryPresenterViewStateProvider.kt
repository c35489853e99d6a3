/*
 * Gives Moxy the view-state object for SelfCareEntryPresenter, returning a new
 * SelfCareEntryViewState on each getViewState call.
 */
package com.gartavio.womancalendar.selfcare.entry.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import lb0.SelfCareEntryViewState

// Moxy looks this class up by name
class `SelfCareEntryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SelfCareEntryViewState()
    }
}
