/*
 * Gives Moxy a new ResultQuestionSymptomsViewState for the result presenter, so its view calls go
 * through that view state.
 */
package com.gartavio.womancalendar.symptom.question.result.mvp

import resultview.ResultQuestionSymptomsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ResultQuestionSymptomsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ResultQuestionSymptomsViewState()
    }
}
