/*
 * Gives Moxy a new SkinQuestionViewState on each request; SkinQuestionPresenter's viewState calls
 * go through it to the attached view.
 */
package com.gartavio.womancalendar.onboarding.step.questions.skin.mvp

import lk.SkinQuestionViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SkinQuestionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SkinQuestionViewState()
    }
}
