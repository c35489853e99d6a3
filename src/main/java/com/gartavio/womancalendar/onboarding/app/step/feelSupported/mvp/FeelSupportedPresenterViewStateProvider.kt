/*
 * Moxy view state provider that constructs a new FeelSupportedViewState each time getViewState is
 * called and returns it.
 */
package com.gartavio.womancalendar.onboarding.app.step.feelSupported.mvp

import feelsupported.FeelSupportedViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `FeelSupportedPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return FeelSupportedViewState()
    }
}
