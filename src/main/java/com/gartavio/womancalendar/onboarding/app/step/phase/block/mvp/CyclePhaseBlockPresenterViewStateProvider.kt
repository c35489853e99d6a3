/*
 * Gives Moxy a new CyclePhaseBlockViewState for CyclePhaseBlockPresenter, to hold view commands
 * while no view is attached.
 */
package com.gartavio.womancalendar.onboarding.app.step.phase.block.mvp

import blockview.CyclePhaseBlockViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `CyclePhaseBlockPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return CyclePhaseBlockViewState()
    }
}
