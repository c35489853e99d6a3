package com.gartavio.womancalendar.story.list.uuids.mvp

import storyuuidslist.TorsaVelListViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this provider up by the presenter's name plus "$$ViewStateProvider"
class `TorsaVelListPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new TorsaVelListViewState on each call; no instance is shared.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return TorsaVelListViewState()
    }
}
