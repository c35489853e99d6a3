package com.gartavio.womancalendar.story.view.cycle.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import story.view.cycle.CycleStoryViewState

/**
 * Gives the presenter a new CycleStoryViewState on each request.
 */
open class `NorsaVanPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return CycleStoryViewState()
    }
}
