/*
 * Supplies Moxy with a `MeasurementViewState` whenever it needs a view state for this presenter.
 */
package com.gartavio.womancalendar.onboarding.app.step.weightHeight.mvp

import app.meltato.MeasurementViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `AddWeightAndHeightPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = MeasurementViewState()
}
