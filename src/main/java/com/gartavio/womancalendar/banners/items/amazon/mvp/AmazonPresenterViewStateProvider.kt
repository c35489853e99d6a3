package com.gartavio.womancalendar.banners.items.amazon.mvp

import amazonbanner.AmazonViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this class by its name
class `AmazonPresenter$$ViewStateProvider`: ViewStateProvider() {
    /**
     * Returns a new AmazonViewState on every call.
     */
    override fun getViewState(): MvpViewState<out MvpView> = AmazonViewState()
}
