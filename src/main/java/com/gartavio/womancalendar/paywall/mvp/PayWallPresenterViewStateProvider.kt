/*
 * Gives Moxy a fresh PayWallViewState whenever it asks for the paywall presenter's view state.
 */
package com.gartavio.womancalendar.paywall.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import paywallview.PayWallViewState

class `PayWallPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return PayWallViewState()
    }
}
