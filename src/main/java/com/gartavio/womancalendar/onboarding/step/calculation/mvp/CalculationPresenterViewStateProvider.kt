package com.gartavio.womancalendar.onboarding.step.calculation.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import view.CalculationViewState

/**
 * Supplies the view state Moxy uses to replay commands to CalculationView.
 */
class `CalculationPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return CalculationViewState()
    }
}
