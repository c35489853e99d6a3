/*
 * Gives Moxy a new DayInfoV2ViewState on every getViewState call.
 */
package com.gartavio.womancalendar.dayinfo.v2.mvp

import dayinfo.DayInfoV2ViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DayInfoV2Presenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = DayInfoV2ViewState()
}
