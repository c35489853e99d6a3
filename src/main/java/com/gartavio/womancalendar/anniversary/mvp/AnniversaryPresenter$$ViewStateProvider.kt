/*
 * Gives Moxy a new AnniversaryViewState each time it asks for this presenter's view state.
 */
package com.gartavio.womancalendar.anniversary.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import qa.AnniversaryViewState

class `AnniversaryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AnniversaryViewState()
    }
}
