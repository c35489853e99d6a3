/*
 * Supplies Moxy with a CloseViewViewState, the view state through which
 * TirednessMainFlowPresenter's close command reaches its view.
 */
package com.gartavio.womancalendar.onboarding.assessments.flow.tiredness.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.view.close.CloseViewViewState

class `TirednessMainFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CloseViewViewState()
}
