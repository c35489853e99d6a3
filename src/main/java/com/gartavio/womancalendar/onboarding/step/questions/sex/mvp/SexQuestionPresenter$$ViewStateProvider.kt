/*
 * Gives Moxy a new SexQuestionViewState on each request; SexQuestionPresenter's viewState calls go
 * through it to the attached view.
 */
package com.gartavio.womancalendar.onboarding.step.questions.sex.mvp

import ik.SexQuestionViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SexQuestionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SexQuestionViewState()
    }
}
