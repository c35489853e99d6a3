/*
 * Supplies a new viewerstate QuestionSymptomsViewState whenever Moxy asks this provider for a view
 * state.
 */
package com.gartavio.womancalendar.symptom.question.viewer.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import viewerstate.QuestionSymptomsViewState

class `QuestionSymptomsViewerPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return QuestionSymptomsViewState()
    }
}
