package com.gartavio.womancalendar.symptom.list.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy gets the view state for SymptomListPresenter here; each call builds a new SymptomListViewState.
 */
class `SymptomListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SymptomListViewState()
}
