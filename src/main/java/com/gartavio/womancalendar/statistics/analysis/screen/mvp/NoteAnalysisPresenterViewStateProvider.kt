/*
 * Gives Moxy the view state for NoteAnalysisPresenter, creating a new ChartsViewState on each
 * getViewState call.
 */
package com.gartavio.womancalendar.statistics.analysis.screen.mvp

import app.charts.view.ChartsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NoteAnalysisPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ChartsViewState()
}
