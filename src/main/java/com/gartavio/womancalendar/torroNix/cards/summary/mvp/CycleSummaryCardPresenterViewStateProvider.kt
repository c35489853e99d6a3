/*
 * Supplies Moxy with the view state for CycleSummaryCardPresenter, so that presenter's view
 * commands pass through a CycleSummaryCardViewState instance.
 */
package com.gartavio.womancalendar.torroNix.cards.summary.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import summarycard.CycleSummaryCardViewState

/**
 * Hands Moxy a new CycleSummaryCardViewState on every call.
 */
open class `CycleSummaryCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return CycleSummaryCardViewState()
    }
}
