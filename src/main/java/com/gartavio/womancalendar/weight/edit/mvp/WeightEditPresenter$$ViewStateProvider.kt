/*
 * Supplies Moxy with the view state for WeightEditPresenter: a new MeasurementInputViewState on
 * every getViewState call.
 */
package com.gartavio.womancalendar.weight.edit.mvp

import app.measure.view.MeasurementInputViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `WeightEditPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return MeasurementInputViewState()
    }
}
