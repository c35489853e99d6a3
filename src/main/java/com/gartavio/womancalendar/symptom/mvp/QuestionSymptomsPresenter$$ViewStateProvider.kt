/*
 * Hands Moxy a new QuestionSymptomsViewState on each request, as the view state for the
 * QuestionSymptomsPresenter of this package.
 */
package com.gartavio.womancalendar.symptom.mvp

import symptomsview.QuestionSymptomsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `QuestionSymptomsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return QuestionSymptomsViewState()
    }
}
