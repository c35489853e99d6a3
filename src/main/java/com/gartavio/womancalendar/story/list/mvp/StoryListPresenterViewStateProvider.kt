package com.gartavio.womancalendar.story.list.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import story.list.StoriesViewState

/**
 * The backticked `$$ViewStateProvider` name pairs this provider with StoryListPresenter; each call
 * returns a new view state.
 */
class `StoryListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = StoriesViewState()
}
