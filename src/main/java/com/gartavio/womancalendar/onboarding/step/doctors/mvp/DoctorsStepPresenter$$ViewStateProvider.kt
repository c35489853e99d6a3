package com.gartavio.womancalendar.onboarding.step.doctors.mvp

import ek.DoctorsStepViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this class by name from the presenter class
open class `DoctorsStepPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new view state, which holds the presenter's commands until a view is
     * attached.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return DoctorsStepViewState()
    }
}
