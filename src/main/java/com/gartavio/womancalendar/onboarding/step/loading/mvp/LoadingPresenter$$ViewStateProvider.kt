/*
 * Supplies Moxy with a fresh LoadingViewState, the buffer through which the loading presenter's
 * view commands pass.
 */
package com.gartavio.womancalendar.onboarding.step.loading.mvp

import loading.LoadingViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LoadingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return LoadingViewState()
    }
}
