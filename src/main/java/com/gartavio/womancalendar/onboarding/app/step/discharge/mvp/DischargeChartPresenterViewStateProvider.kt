package com.gartavio.womancalendar.onboarding.app.step.discharge.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import onboardingview.DischargeChartViewState

// Moxy finds this provider by its class name.
open class `DischargeChartPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Returns a new view state on each call; nothing is cached here.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return DischargeChartViewState()
    }
}
