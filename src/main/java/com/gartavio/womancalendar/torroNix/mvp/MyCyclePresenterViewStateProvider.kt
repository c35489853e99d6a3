/*
 * Tells Moxy to build MyCyclePresenter's view state as a CycleCalendarViewState, which is the
 * imported HomeViewState under another name.
 */
package com.gartavio.womancalendar.torroNix.mvp

import app.viewstate.HomeViewState as CycleCalendarViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MyCyclePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Supplies a new CycleCalendarViewState on every call.
     */
    override fun getViewState(): MvpViewState<out MvpView> = CycleCalendarViewState()
}
