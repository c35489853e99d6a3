/*
 * Supplies Moxy with a new TirednessEntryViewState for the tiredness entry presenter each time a
 * view state is requested.
 */
package com.gartavio.womancalendar.onboarding.entry.tiredness.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import vi.TirednessEntryViewState

class `TirednessEntryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return TirednessEntryViewState()
    }
}
