/*
 * Gives Moxy the DischargeChartViewState that stores and replays commands for the view of
 * DischargeChartPresenter.
 */
package com.gartavio.womancalendar.onboarding.app.step.discharge.trackCycle.mvp

import dischargechart.DischargeChartViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DischargeChartPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return DischargeChartViewState()
    }
}
