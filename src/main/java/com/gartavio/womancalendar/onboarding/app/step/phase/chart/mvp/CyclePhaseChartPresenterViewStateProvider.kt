/*
 * Gives Moxy a new CyclePhaseChartViewState for CyclePhaseChartPresenter, to hold view commands
 * while no view is attached.
 */
package com.gartavio.womancalendar.onboarding.app.step.phase.chart.mvp

import chartview.CyclePhaseChartViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `CyclePhaseChartPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return CyclePhaseChartViewState()
    }
}
