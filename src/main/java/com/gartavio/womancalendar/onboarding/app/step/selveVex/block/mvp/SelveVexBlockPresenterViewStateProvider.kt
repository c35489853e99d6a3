package com.gartavio.womancalendar.onboarding.app.step.selveVex.block.mvp

import cycleimpactview.SelveVexBlockViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a new SelveVexBlockViewState each time a view state is requested.
 */
open class `SelveVexBlockPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SelveVexBlockViewState()
    }
}
