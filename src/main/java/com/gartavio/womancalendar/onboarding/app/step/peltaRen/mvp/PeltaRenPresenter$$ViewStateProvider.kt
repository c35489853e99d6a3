package com.gartavio.womancalendar.onboarding.app.step.peltaRen.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a new PeltaRenViewState each time a view state is requested.
 */
open class `PeltaRenPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return PeltaRenViewState()
    }
}
