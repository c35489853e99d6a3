package com.gartavio.womancalendar.torroNix.cards.conception.mvp

import zalravex.ConceptionContentCardViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the view state Moxy uses for ConceptionContentCardPresenter's views.
 */
class `ConceptionContentCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ConceptionContentCardViewState()
    }
}
