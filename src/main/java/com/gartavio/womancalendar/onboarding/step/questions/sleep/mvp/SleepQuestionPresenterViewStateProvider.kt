/*
 * Gives Moxy a new SleepQuestionViewState for the presenter; it records view commands and replays
 * them to reattached views.
 */
package com.gartavio.womancalendar.onboarding.step.questions.sleep.mvp

import ok.SleepQuestionViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SleepQuestionPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = SleepQuestionViewState()
}
