/*
 * Hands Moxy a new TextNoteMvpViewState on every getViewState call, giving the text note presenter
 * its view state.
 */
package com.gartavio.womancalendar.dayinfo.note.text.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import mvpview.TextNoteMvpViewState

open class `TextNotePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return TextNoteMvpViewState()
    }
}
