/*
 * Supplies a new LoadingViewState as the Moxy view state for LoadingPresenter.
 */
package com.gartavio.womancalendar.onboarding.app.step.loading.mvp

import loadingview.LoadingViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LoadingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return LoadingViewState()
    }
}
