/*
 * Hands Moxy a new MultichoiceQuestionViewState whenever it needs a view state for
 * MultichoiceQuestionPresenter.
 */
package com.gartavio.womancalendar.onboarding.step.questions.multichoice.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import multichoice.MultichoiceQuestionViewState

class `MultichoiceQuestionPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = MultichoiceQuestionViewState()
}
