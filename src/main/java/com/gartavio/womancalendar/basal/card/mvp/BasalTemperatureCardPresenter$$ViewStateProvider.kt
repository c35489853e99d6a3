/*
 * Hands Moxy a new BasalTemperatureCardViewState per call; BasalTemperatureCardPresenter's view
 * commands pass through it.
 */
package com.gartavio.womancalendar.basal.card.mvp

import fc.BasalTemperatureCardViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BasalTemperatureCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = BasalTemperatureCardViewState()
}
