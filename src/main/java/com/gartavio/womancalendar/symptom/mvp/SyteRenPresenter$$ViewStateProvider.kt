package com.gartavio.womancalendar.symptom.mvp

import symptomsview.SyteRenViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the SyteRenViewState instance that the presenter uses as viewState.
 */
open class `SyteRenPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SyteRenViewState()
    }
}
