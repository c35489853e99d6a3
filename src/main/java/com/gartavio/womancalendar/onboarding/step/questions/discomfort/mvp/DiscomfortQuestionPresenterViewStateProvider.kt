/*
 * Supplies Moxy with a fresh DiscomfortQuestionViewState, which records the commands sent through
 * the presenter's viewState and passes them to the attached view.
 */
package com.gartavio.womancalendar.onboarding.step.questions.discomfort.mvp

import discomfortquestion.DiscomfortQuestionViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DiscomfortQuestionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return DiscomfortQuestionViewState()
    }
}
