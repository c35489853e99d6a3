/*
 * Gives Moxy a new AllStoriesViewState whenever AllStoriesPresenter needs a view state.
 */
package com.gartavio.womancalendar.story.all.mvp

import allstories.AllStoriesViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `AllStoriesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AllStoriesViewState()
    }
}
