package com.gartavio.womancalendar.onboarding.assessments.flow.pcos.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import pcosview.PcosFlowViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider"
class `PCOSMainFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives the presenter a new view state that records commands and replays them to an attached
     * view.
     */
    override fun getViewState(): MvpViewState<out MvpView> = PcosFlowViewState()
}
