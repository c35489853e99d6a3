/*
 * Supplies Moxy with a fresh PlanningChartViewState, through which PlanningChartPresenter's
 * commands reach its view.
 */
package com.gartavio.womancalendar.onboarding.app.step.planning.chart.mvp

import planningchart.PlanningChartViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `PlanningChartPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PlanningChartViewState()
}
