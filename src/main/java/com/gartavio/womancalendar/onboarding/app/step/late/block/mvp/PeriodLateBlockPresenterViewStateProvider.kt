/*
 * Moxy looks up this provider by class name and takes the presenter's PeriodLateBlockViewState
 * from getViewState.
 */
package com.gartavio.womancalendar.onboarding.app.step.late.block.mvp

import lateview.PeriodLateBlockViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with the view state for PeriodLateBlockPresenter.
 */
class `PeriodLateBlockPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new instance rather than reusing one.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return PeriodLateBlockViewState()
    }
}
