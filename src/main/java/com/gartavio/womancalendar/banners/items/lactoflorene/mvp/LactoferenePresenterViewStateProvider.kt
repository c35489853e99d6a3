/*
 * Gives Moxy a new LactofloreneViewState on each request; LactoferenePresenter's view commands
 * pass through it.
 */
package com.gartavio.womancalendar.banners.items.lactoflorene.mvp

import g9.LactofloreneViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LactoferenePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return LactofloreneViewState()
    }
}
