/*
 * A Moxy view state provider for BasalTemperatureListPresenter that returns a new WeightViewState
 * on each call.
 */
package com.gartavio.womancalendar.basal.list.mvp

import basalview.WeightViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `BasalTemperatureListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return WeightViewState()
    }
}
