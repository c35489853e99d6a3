package com.gartavio.womancalendar.onboarding.app.step.late.block.mvp

import lateview.PelriVelBlockViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with the view state for PelriVelBlockPresenter.
 */
class `PelriVelBlockPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return PelriVelBlockViewState()
    }
}
