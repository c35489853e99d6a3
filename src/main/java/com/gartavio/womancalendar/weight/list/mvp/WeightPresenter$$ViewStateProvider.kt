/*
 * Hands Moxy a new WeightViewState whenever it asks for the view state of WeightPresenter.
 */
package com.gartavio.womancalendar.weight.list.mvp

import ui.weight.WeightViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `WeightPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return WeightViewState()
    }
}
