/*
 * Supplies Moxy with the view state for NaturaVitaPresenter, creating a new NaturaVitaViewState on
 * each getViewState call.
 */
package com.gartavio.womancalendar.banners.items.naturaVita.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import naturavita.NaturaVitaViewState

class `NaturaVitaPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = NaturaVitaViewState()
}
