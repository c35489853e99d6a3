package com.gartavio.womancalendar.onboarding.app.step.lastCycle.calendar.mvp

import cycles.OnboardingStepViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a new view state of the cycle calendar step each time one is requested: a
 * cycles.CycleCalendarView, and so the rz.CycleCalendarView that the presenter drives.
 */
open class `LastCycleCalendarPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return OnboardingStepViewState()
    }
}
