/*
 * Moxy view state provider that creates and returns a new ExpertsViewState on every getViewState
 * call.
 */
package com.gartavio.womancalendar.onboarding.app.step.experts.mvp

import onboarding.step.ExpertsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ExpertsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ExpertsViewState()
    }
}
