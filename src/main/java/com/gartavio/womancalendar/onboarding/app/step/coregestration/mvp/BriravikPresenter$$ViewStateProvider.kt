package com.gartavio.womancalendar.onboarding.app.step.coregestration.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives the presenter a new BriravikViewState on each request.
 */
open class `BriravikPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return BriravikViewState()
    }
}
