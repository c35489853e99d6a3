/*
 * Supplies Moxy with an ObdeRenStepViewState, the view state through which ObdeRenStepPresenter's
 * commands reach its view.
 */
package com.gartavio.womancalendar.onboarding.assessments.step.description.pcos.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import z20.ObdeRenStepViewState

class `ObdeRenStepPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ObdeRenStepViewState()
}
