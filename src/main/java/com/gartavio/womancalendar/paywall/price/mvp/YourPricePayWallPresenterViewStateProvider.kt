package com.gartavio.womancalendar.paywall.price.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import pricepaywall.YourPricePayWallViewState

/**
 * Moxy finds this provider by the presenter's class name; each call returns a new view state.
 */
class `YourPricePayWallPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = YourPricePayWallViewState()
}
