package com.gartavio.womancalendar.calendar.edit.base.mvp

import editmode.EditModeMvpViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by the presenter's name with the "$$ViewStateProvider" suffix
class `EditModePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Supplies the view state that keeps commands for EditModeView.
     */
    override fun getViewState(): MvpViewState<out MvpView> = EditModeMvpViewState()
}
