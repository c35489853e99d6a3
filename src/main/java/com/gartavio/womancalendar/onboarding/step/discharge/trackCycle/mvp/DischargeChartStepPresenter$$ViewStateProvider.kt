/*
 * Gives Moxy the view state for DischargeChartStepPresenter, a new DischargeChartStepViewState on
 * each call.
 */
package com.gartavio.womancalendar.onboarding.step.discharge.trackCycle.mvp

import chartstep.DischargeChartStepViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DischargeChartStepPresenter$$ViewStateProvider` : ViewStateProvider() {

    public override fun getViewState(): MvpViewState<out MvpView> {
        return DischargeChartStepViewState()
    }
}
