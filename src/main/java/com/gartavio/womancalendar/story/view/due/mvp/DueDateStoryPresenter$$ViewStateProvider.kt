/*
 * Supplies Moxy with a new DueDateViewState on each request for this presenter's view state.
 */
package com.gartavio.womancalendar.story.view.due.mvp

import duedate.DueDateViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DueDateStoryPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = DueDateViewState()
}
