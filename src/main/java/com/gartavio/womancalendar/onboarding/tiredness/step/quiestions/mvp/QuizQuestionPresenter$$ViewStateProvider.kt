/*
 * Supplies Moxy with a new QuizQuestionViewState on every request for this presenter's view state.
 */
package com.gartavio.womancalendar.onboarding.tiredness.step.quiestions.mvp

import questionview.QuizQuestionViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `QuizQuestionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return QuizQuestionViewState()
    }
}
