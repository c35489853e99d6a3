/*
 * Supplies Moxy with a new StepViewState, which queues commands for the tiredness summary view and
 * replays them on reattach.
 */
package com.gartavio.womancalendar.onboarding.assessments.step.summary.tiredness.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ui.viewstate.StepViewState

class `TirednessAssessmentSummaryStepPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return StepViewState()
    }
}
