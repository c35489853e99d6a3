/*
 * Hands Moxy a new QuizFlowViewState whenever the quiz flow presenter needs its view state.
 */
package com.gartavio.womancalendar.onboarding.tiredness.flow.quiz.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import quizflowview.QuizFlowViewState

class `QuizFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = QuizFlowViewState()
}
