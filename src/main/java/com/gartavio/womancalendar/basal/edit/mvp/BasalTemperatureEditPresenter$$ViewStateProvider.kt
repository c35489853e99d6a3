/*
 * Hands Moxy a new BasalTemperatureEditViewState per call; BasalTemperatureEditPresenter's
 * MeasurementView commands pass through it.
 */
package com.gartavio.womancalendar.basal.edit.mvp

import app.measurement.BasalTemperatureEditViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BasalTemperatureEditPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return BasalTemperatureEditViewState()
    }
}
