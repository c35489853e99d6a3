/*
 * Supplies the story viewer presenter with a new StoryViewerViewState on every call to
 * getViewState.
 */
package com.gartavio.womancalendar.story.view.viewer.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import viewer.StoryViewerViewState

open class `StoryViewerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return StoryViewerViewState()
    }
}
