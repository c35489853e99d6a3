package com.gartavio.womancalendar.onboarding.app.step.intro.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import pelravo.PelraVoViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider".
class `PelraVoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PelraVoViewState()
}
