/*
 * Supplies Moxy with a new EditModeMvpViewState whenever getViewState is called, routing edit mode
 * commands through it.
 */
package com.gartavio.womancalendar.calendar.base.edit.mvp

import editmode.EditModeMvpViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EditModePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = EditModeMvpViewState()
}
