package com.gartavio.womancalendar.story.view.cycle.items.phase.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.cyclephase.CyclePhaseViewState

/**
 * Gives the presenter a new CyclePhaseViewState on each request.
 */
open class `NorsaVanPhaseItemPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return CyclePhaseViewState()
    }
}
