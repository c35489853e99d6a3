package com.gartavio.womancalendar.calendar.edit.mvp

import cycle.calendar.CycleCalendarViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by the presenter's name with the "$$ViewStateProvider" suffix
class `CalendarEditPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new CycleCalendarViewState, so no state is shared between instances.
     */
    override fun getViewState(): MvpViewState<out MvpView> = CycleCalendarViewState()
}
