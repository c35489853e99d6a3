/*
 * Gives Moxy a new CycleStatisticsViewState each time this presenter's view state is requested.
 */
package com.gartavio.womancalendar.statistics.cycles.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CycleStatisticsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CycleStatisticsViewState()
}
