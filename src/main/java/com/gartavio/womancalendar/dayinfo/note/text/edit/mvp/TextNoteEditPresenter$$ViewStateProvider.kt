package com.gartavio.womancalendar.dayinfo.note.text.edit.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import textedit.TextNoteEditViewState

/**
 * Moxy gets the view state for TextNoteEditPresenter here; each call builds a new one.
 */
class `TextNoteEditPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TextNoteEditViewState()
}
