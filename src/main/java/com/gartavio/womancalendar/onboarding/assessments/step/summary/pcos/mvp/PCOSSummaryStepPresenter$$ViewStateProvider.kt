/*
 * Supplies Moxy with a new PcosStepViewState, which queues commands for the PCOS summary view and
 * replays them.
 */
package com.gartavio.womancalendar.onboarding.assessments.step.summary.pcos.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ui.pcos.PcosStepViewState

class `PCOSSummaryStepPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return PcosStepViewState()
    }
}
