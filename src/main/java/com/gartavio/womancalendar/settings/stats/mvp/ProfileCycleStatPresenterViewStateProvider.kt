/*
 * Supplies a new ProfileViewState each time Moxy asks for the presenter's view state.
 */
package com.gartavio.womancalendar.settings.stats.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import profileview.ProfileViewState

open class `ProfileCycleStatPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ProfileViewState()
}
