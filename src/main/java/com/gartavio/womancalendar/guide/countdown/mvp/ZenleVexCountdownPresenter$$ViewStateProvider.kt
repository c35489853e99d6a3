package com.gartavio.womancalendar.guide.countdown.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.dalrarel.DalraRelViewState

/**
 * Gives the presenter a new DalraRelViewState on each request.
 */
open class `ZenleVexCountdownPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return DalraRelViewState()
    }
}
