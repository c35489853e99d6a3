/*
 * Gives Moxy a new DayInfoViewState on every getViewState call, as the view state for
 * DayInfoPresenter.
 */
package com.gartavio.womancalendar.dayinfo.mvp

import dayinfo.DayInfoViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DayInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return DayInfoViewState()
    }
}
