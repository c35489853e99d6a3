/*
 * Supplies Moxy with a new LifestyleEntryViewState each time the lifestyle presenter requests a
 * view state.
 */
package com.gartavio.womancalendar.onboarding.entry.lifestyle.mvp

import innerentry.LifestyleEntryViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LifestyleEntryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return LifestyleEntryViewState()
    }
}
