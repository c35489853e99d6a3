/*
 * Gives Moxy a new NoteTypesOrderViewState whenever it asks for this presenter's view state, which
 * receives the presenter's viewState calls.
 */
package com.gartavio.womancalendar.settings.note.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import noteorderview.NoteTypesOrderViewState

class `NoteTypesOrderPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return NoteTypesOrderViewState()
    }
}
