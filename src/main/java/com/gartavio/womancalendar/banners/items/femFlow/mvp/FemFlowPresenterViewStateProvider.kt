/*
 * Gives Moxy a new FemFlowViewState on each getViewState call, to serve as the presenter's
 * viewState.
 */
package com.gartavio.womancalendar.banners.items.femFlow.mvp

import a9.FemFlowViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FemFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView> {
        return FemFlowViewState()
    }
}
