/*
 * Supplies Moxy with an AnalysisViewState for the NoteAnalysisDialogPresenter's viewState.
 */
package com.gartavio.womancalendar.statistics.analysis.dialog.mvp

import analysis.AnalysisViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NoteAnalysisDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AnalysisViewState()
}
