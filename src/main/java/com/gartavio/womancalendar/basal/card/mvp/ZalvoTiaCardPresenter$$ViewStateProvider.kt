package com.gartavio.womancalendar.basal.card.mvp

import fc.ZalvoTiaCardViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a fresh view state for each presenter.
 */
class `ZalvoTiaCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ZalvoTiaCardViewState()
}
