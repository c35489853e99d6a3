/*
 * Gives Moxy a new StoryPaywallViewState each time NoCyclesStoryPresenter's view state is
 * requested.
 */
package com.gartavio.womancalendar.story.view.noCycles.mvp

import talnedex.mapper.StoryPaywallViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NoCyclesStoryPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = StoryPaywallViewState()
}
