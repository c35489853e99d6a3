/*
 * Gives Moxy a new LansaNexCardViewState each time it asks for the view state of
 * LansaNexCardPresenter.
 */
package com.gartavio.womancalendar.torroNix.cards.history.mvp

import app.cycles.LansaNexCardViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LansaNexCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return LansaNexCardViewState()
    }
}
