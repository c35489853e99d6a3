package com.gartavio.womancalendar.onboarding.tiredness.entry.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import entrymvp.TirednessQuizEntryViewState

// Moxy finds this provider through the presenter's class name
class `TirednessQuizEntryPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Every call builds a new view state instance; none is shared.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return TirednessQuizEntryViewState()
    }
}
