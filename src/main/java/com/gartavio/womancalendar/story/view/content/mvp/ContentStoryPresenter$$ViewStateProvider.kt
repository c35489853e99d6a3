/*
 * Gives Moxy a new ContentStoryViewState each time ContentStoryPresenter's view state is
 * requested.
 */
package com.gartavio.womancalendar.story.view.content.mvp

import contentstory.ContentStoryViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ContentStoryPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ContentStoryViewState()
}
