/*
 * Supplies Moxy with the view state for the assessment question presenter, creating a new
 * QuestionViewState on each request.
 */
package com.gartavio.womancalendar.onboarding.assessments.step.questions.base.mvp

import a10.QuestionViewState as AssessmentQuestionViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AssessmentQuestionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AssessmentQuestionViewState()
}
