/*
 * Supplies Moxy with the view state that records TorviRioCardPresenter's viewState commands for
 * its attached views.
 */
package com.gartavio.womancalendar.torroNix.cards.torvirio.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import pregnancyplancard.TorviRioCardViewState

/**
 * Hands Moxy a new TorviRioCardViewState on every call.
 */
open class `TorviRioCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return TorviRioCardViewState()
    }
}
