/*
 * Hands Moxy a new TirednessMainFlowViewState whenever the main tiredness flow presenter needs a
 * view state.
 */
package com.gartavio.womancalendar.onboarding.tiredness.flow.main.mvp

import mainflowview.TirednessMainFlowViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TirednessMainFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TirednessMainFlowViewState()
}
