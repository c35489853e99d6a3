package com.gartavio.womancalendar.banners.items.beppy.mvp

import beppybanner.BeppyViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this class by its name
class `BeppyPresenter$$ViewStateProvider`: ViewStateProvider() {
    /**
     * Returns a new BeppyViewState on every call.
     */
    override fun getViewState(): MvpViewState<out MvpView> = BeppyViewState()
}
