/*
 * Moxy view state provider that builds a new AboutCycleViewState on each getViewState call and
 * returns it as a generic MvpViewState.
 */
package com.gartavio.womancalendar.onboarding.app.step.cycle.mvp

import aboutcycle.AboutCycleViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `AboutCyclePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AboutCycleViewState()
    }
}
