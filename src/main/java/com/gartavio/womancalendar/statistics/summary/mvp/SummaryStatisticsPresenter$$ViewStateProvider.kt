/*
 * Gives Moxy a new SummaryStatisticsViewState for SummaryStatisticsPresenter, and the presenter's
 * viewState calls go through it.
 */
package com.gartavio.womancalendar.statistics.summary.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import summaryview.SummaryStatisticsViewState

class `SummaryStatisticsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SummaryStatisticsViewState()
    }
}
