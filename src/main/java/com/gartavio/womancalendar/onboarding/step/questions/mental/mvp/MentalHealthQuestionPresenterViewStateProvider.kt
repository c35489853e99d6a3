/*
 * Gives Moxy a new MentalHealthQuestionViewState through which MentalHealthQuestionPresenter's
 * viewState calls reach the attached view.
 */
package com.gartavio.womancalendar.onboarding.step.questions.mental.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import wj.MentalHealthQuestionViewState

class `MentalHealthQuestionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = MentalHealthQuestionViewState()
}
