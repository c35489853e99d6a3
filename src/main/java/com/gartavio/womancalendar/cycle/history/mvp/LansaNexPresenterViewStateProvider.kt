/*
 * Hands Moxy a fresh HistoryViewState on every getViewState call, which is how Moxy obtains the
 * view state for its presenter.
 */
package com.gartavio.womancalendar.cycle.history.mvp

import app.history.view.HistoryViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `LansaNexPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = HistoryViewState()

}
