/*
 * Supplies Moxy with a new KotexStepViewState, which queues commands for the presenter's view and
 * replays them.
 */
package com.gartavio.womancalendar.onboarding.assessments.step.summary.kotex.mvp

import app.kotex.KotexStepViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ZalviRexStepPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return KotexStepViewState()
    }
}
