/*
 * Supplies Moxy with a new TirednessQuizSummaryViewState, the object through which the summary
 * presenter's viewState calls reach the attached view.
 */
package com.gartavio.womancalendar.onboarding.step.tiredness.summary.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import tirednessquiz.TirednessQuizSummaryViewState

// Moxy finds this class by its name
class `TirednessQuizSummaryStepPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return TirednessQuizSummaryViewState()
    }
}
