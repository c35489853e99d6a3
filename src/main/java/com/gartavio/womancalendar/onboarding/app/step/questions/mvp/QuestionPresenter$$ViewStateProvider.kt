package com.gartavio.womancalendar.onboarding.app.step.questions.mvp

import a10.QuestionViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider"
class `QuestionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = QuestionViewState()
}
