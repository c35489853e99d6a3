package com.gartavio.womancalendar.onboarding.app.step.coregestrationProfile.field.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import profilefieldview.BriraVikProfileViewState

class `BriraVikProfilePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the view state that records commands for BriraVikProfileView.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return BriraVikProfileViewState()
    }
}
