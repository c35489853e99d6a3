/*
 * Gives Moxy a new LoadingStepViewState each time one is requested, for the loading step's view
 * commands.
 */
package com.gartavio.womancalendar.onboarding.premium.step.loading.mvp

import loadingview.LoadingStepViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LoadingStepPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = LoadingStepViewState()
}
