/*
 * Supplies Moxy with the view state for DradarioQuestionPresenter, building a new
 * DradarioQuestionViewState on each getViewState call.
 */
package com.gartavio.womancalendar.onboarding.step.questions.dradario.mvp

import hj.DradarioQuestionViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DradarioQuestionPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = DradarioQuestionViewState()
}
