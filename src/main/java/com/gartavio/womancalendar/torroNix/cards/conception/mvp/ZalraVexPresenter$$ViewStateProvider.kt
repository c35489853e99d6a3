package com.gartavio.womancalendar.torroNix.cards.conception.mvp

import zalravex.ZalraVexViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the view state Moxy uses for ZalraVexPresenter's views.
 */
class `ZalraVexPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ZalraVexViewState()
    }
}
