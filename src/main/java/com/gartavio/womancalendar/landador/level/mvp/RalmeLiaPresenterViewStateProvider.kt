/*
 * Gives Moxy a new SortedListViewState on each request for this presenter's view state.
 */
package com.gartavio.womancalendar.landador.level.mvp

import sortedlist.SortedListViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RalmeLiaPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {

        return SortedListViewState()
    }
}
