/*
 * Hands Moxy a new AnalysisViewState on each getViewState call, matching the AnalysisView that
 * VallaVioCardPresenter drives.
 */
package com.gartavio.womancalendar.torroNix.cards.vallaVio.mvp

import analysisui.AnalysisViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `VallaVioCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return AnalysisViewState()
    }
}
