/*
 * Supplies Moxy with the view state for the single-choice question presenter. Each call returns a
 * fresh SingleChoiceQuestionViewState.
 */
package com.gartavio.womancalendar.onboarding.step.questions.singlechoice.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import questionview.SingleChoiceQuestionViewState

class `SingleChoiceQuestionPresenter$$ViewStateProvider`  : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SingleChoiceQuestionViewState();
    }
}
