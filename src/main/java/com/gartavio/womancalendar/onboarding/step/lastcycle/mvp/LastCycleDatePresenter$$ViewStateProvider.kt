/*
 * Supplies Moxy with a fresh LastCycleDateViewState, the buffer through which the last-cycle
 * presenter's view commands pass.
 */
package com.gartavio.womancalendar.onboarding.step.lastcycle.mvp

import lastcycle.LastCycleDateViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LastCycleDatePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return LastCycleDateViewState()
    }
}
