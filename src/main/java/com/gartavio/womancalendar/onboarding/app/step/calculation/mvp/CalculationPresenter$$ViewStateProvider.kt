package com.gartavio.womancalendar.onboarding.app.step.calculation.mvp

import calculation.CalculationViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the view state that replays commands to CalculationView.
 */
open class `CalculationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CalculationViewState()
}
