/*
 * Moxy view state provider that creates a new CycleLengthViewState each time getViewState is
 * called.
 */
package com.gartavio.womancalendar.onboarding.app.step.cycleLength.mvp

import cyclelength.CycleLengthViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `CycleLengthPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return CycleLengthViewState()
    }
}
