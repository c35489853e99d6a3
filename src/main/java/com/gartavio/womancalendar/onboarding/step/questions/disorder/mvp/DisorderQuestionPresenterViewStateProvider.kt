/*
 * Gives Moxy a new DisorderQuestionViewState for the presenter; it records view commands and
 * replays them to reattached views.
 */
package com.gartavio.womancalendar.onboarding.step.questions.disorder.mvp

import disorderquestion.DisorderQuestionViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DisorderQuestionPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = DisorderQuestionViewState()
}
