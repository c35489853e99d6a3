/*
 * Gives Moxy a new NoteViewState on every getViewState call, as this presenter's view state.
 */
package com.gartavio.womancalendar.symptom.list.text.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import notes.NoteViewState

class `TextNoteEditPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = NoteViewState()
}
