/*
 * Gives Moxy a new DischargeChartStepViewState each time it asks this provider for the discharge
 * chart presenter's view state.
 */
package com.gartavio.womancalendar.onboarding.step.discharge.mvp

import dischargestep.DischargeChartStepViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `DischargeChartStepPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return DischargeChartStepViewState()
    }
}
