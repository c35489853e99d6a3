/*
 * Gives Moxy the view state for ConceptionQuestionPresenter, through which the presenter's view
 * commands pass.
 */
package com.gartavio.womancalendar.onboarding.step.questions.conception.mvp

import conception.ConceptionQuestionViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ConceptionQuestionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ConceptionQuestionViewState()
}
