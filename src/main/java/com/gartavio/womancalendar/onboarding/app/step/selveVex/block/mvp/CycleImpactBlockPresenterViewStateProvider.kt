/*
 * Hands Moxy the view state that stands between CycleImpactBlockPresenter and its views.
 */
package com.gartavio.womancalendar.onboarding.app.step.selveVex.block.mvp

import cycleimpactview.CycleImpactBlockViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `CycleImpactBlockPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        // Each call builds a fresh instance.
        return CycleImpactBlockViewState()
    }
}
