package com.gartavio.womancalendar.root.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * The backticked `$$ViewStateProvider` name pairs this provider with RootPresenter; each call
 * returns a new view state.
 */
class `RootPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = RootViewState()
}
