/*
 * Hands Moxy a new FreedomViewState on each request; the presenter's view commands go through that
 * object.
 */
package com.gartavio.womancalendar.banners.items.freedom.mvp

import d9.FreedomViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FreedomPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return FreedomViewState()
    }
}
