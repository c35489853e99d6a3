/*
 * Gives Moxy a new PromotedStoryListViewState as the view state for PromotedStoryListPresenter's
 * PromotedStoryListContract commands.
 */
package com.gartavio.womancalendar.story.list.promo.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import promotedstorylist.PromotedStoryListViewState

open class `PromotedStoryListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return PromotedStoryListViewState()
    }

}
