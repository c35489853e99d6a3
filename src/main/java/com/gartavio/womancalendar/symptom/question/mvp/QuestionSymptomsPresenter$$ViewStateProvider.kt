package com.gartavio.womancalendar.symptom.question.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import symptoms.view.SymptomsViewState

class `QuestionSymptomsPresenter$$ViewStateProvider`: ViewStateProvider() {

    /**
     * Gives Moxy the view state through which SymptomsView commands reach the view.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return SymptomsViewState()
    }
}
