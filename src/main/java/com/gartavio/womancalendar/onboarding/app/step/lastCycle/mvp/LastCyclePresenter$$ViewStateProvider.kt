package com.gartavio.womancalendar.onboarding.app.step.lastCycle.mvp

import app.onboarding.lastcycle2.LastCycleViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the view state that replays commands to LastCycleDateView.
 */
open class `LastCyclePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = LastCycleViewState()
}
