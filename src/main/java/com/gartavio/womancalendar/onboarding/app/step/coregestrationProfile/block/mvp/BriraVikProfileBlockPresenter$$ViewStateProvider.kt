package com.gartavio.womancalendar.onboarding.app.step.coregestrationProfile.block.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import profileblockview.BriraVikProfileBlockViewState

class `BriraVikProfileBlockPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the view state that records commands for BriraVikProfileBlockView.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return BriraVikProfileBlockViewState()
    }
}
