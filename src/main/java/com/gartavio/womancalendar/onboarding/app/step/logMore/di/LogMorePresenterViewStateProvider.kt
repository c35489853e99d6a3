/*
 * Gives Moxy a new LogMoreViewState on each call, used as LogMorePresenter's view state.
 */
package com.gartavio.womancalendar.onboarding.app.step.logMore.di

import logmore.LogMoreViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LogMorePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return LogMoreViewState()
    }
}
