/*
 * Supplies Moxy with the view state for the PCOS flow presenter, creating a new PcosFlowViewState
 * on each request.
 */
package com.gartavio.womancalendar.onboarding.assessments.step.questions.pcos.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import pcosflow.PcosFlowViewState

class `PCOSFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PcosFlowViewState()
}
