package com.gartavio.womancalendar.onboarding.assessments.flow.kotex.mvp

import kotexview.KotexFlowViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider"
class `KotexMainFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives the presenter a new view state that records commands and replays them to an attached
     * view.
     */
    override fun getViewState(): MvpViewState<out MvpView> = KotexFlowViewState()
}
