/*
 * Supplies Moxy with a fresh HolidayPayWallViewState, which holds the holiday paywall presenter's
 * view commands.
 */
package com.gartavio.womancalendar.paywall.holiday.mvp

import view.HolidayPayWallViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `HolidayPayWallPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return HolidayPayWallViewState()
    }
}
