/*
 * Supplies Moxy with a new LandadorViewState whenever LandadorPresenter needs a view state.
 */
package com.gartavio.womancalendar.landador.exercise.mvp

import learning.LandadorViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LandadorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return LandadorViewState()
    }
}
