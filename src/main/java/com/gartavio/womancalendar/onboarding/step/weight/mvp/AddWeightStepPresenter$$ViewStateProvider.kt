/*
 * Supplies Moxy with the view state for the add-weight presenter by returning a new
 * AddWeightStepViewState on each call.
 */
package com.gartavio.womancalendar.onboarding.step.weight.mvp

import addweightview.AddWeightStepViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AddWeightStepPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AddWeightStepViewState()
    }

}
