/*
 * Supplies Moxy with the view state for CycleQuestionPresenter, building a new
 * CycleQuestionViewState on each getViewState call.
 */
package com.gartavio.womancalendar.onboarding.step.questions.cycleRegularity.mvp

import kj.CycleQuestionViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CycleQuestionPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = CycleQuestionViewState()
}
