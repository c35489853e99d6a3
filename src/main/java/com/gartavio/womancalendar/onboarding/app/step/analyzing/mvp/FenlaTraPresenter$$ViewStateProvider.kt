package com.gartavio.womancalendar.onboarding.app.step.analyzing.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a new FenlaTraViewState each time a view state is requested.
 */
open class `FenlaTraPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return FenlaTraViewState()
    }
}
