package com.gartavio.womancalendar.onboarding.app.step.intro.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import pelravo.IntroStepViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider".
class `IntroStepPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = IntroStepViewState()
}
