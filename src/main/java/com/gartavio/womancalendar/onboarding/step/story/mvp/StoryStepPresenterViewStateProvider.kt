package com.gartavio.womancalendar.onboarding.step.story.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import storystep.StoryStepViewState

// Moxy locates this class by name to create the presenter's view state.
class `StoryStepPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Returns a new view state on each call, so no queued view commands are shared between
     * presenter instances.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return StoryStepViewState()
    }
}
