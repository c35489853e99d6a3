/*
 * Supplies Moxy with the view state for this step's presenter: each getViewState call returns a
 * new NextPeriodOvulationStepViewState.
 */
package com.gartavio.womancalendar.onboarding.step.nextPeriodOvulation.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import stepview.NextPeriodOvulationStepViewState

open class `NextPeriodOvulationStepPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return NextPeriodOvulationStepViewState()
    }
}
