/*
 * Supplies Moxy with a new TirednessQuizSummaryViewState on every request for the summary
 * presenter's view state.
 */
package com.gartavio.womancalendar.onboarding.tiredness.step.summary.mvp

import summaryview.TirednessQuizSummaryViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `TirednessQuizSummaryStepPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return TirednessQuizSummaryViewState()
    }
}
