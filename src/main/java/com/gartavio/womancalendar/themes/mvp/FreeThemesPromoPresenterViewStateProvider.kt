/*
 * Gives Moxy a new FreeThemesPromoViewState, which relays the presenter's view commands to the
 * attached activity.
 */
package com.gartavio.womancalendar.themes.mvp

import ku.FreeThemesPromoViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FreeThemesPromoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return FreeThemesPromoViewState()
    }
}
