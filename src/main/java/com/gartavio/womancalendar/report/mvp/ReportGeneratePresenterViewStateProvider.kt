/*
 * Supplies the ReportViewState object that Moxy uses as this presenter's view state.
 */
package com.gartavio.womancalendar.report.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import report.ReportViewState

open class `ReportGeneratePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ReportViewState()
    }

}
