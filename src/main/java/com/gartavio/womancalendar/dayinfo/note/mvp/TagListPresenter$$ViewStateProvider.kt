package com.gartavio.womancalendar.dayinfo.note.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import taglist.TagListViewState

/**
 * Moxy uses this to create the view state that holds TagListView commands while no view is
 * attached (TagListPresenter is @InjectViewState).
 */
open class `TagListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return TagListViewState()
    }
}
