package com.gartavio.womancalendar.story.view.conception.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.story.conception.TelsaFenViewState

/**
 * Gives the presenter a new TelsaFenViewState on each request.
 */
open class `ConceptionChanceStoryPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return TelsaFenViewState()
    }
}
