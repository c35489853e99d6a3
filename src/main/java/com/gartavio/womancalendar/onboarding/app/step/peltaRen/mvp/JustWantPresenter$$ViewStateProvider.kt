package com.gartavio.womancalendar.onboarding.app.step.peltaRen.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a new JustWantViewState each time a view state is requested.
 */
open class `JustWantPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return JustWantViewState()
    }
}
