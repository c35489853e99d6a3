package com.gartavio.womancalendar.calendar.main.mvp

import calendar.ui.CalendarViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by the presenter's name plus "$$ViewStateProvider"
open class `MainCalendarPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new CalendarViewState on every call, so view states are never shared.
     */
    override fun getViewState(): MvpViewState<out MvpView> = CalendarViewState()
}
