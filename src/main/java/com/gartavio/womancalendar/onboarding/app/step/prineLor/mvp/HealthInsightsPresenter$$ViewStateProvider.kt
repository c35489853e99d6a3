package com.gartavio.womancalendar.onboarding.app.step.prineLor.mvp

import app.onboarding.step3.StepViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the view state that replays commands to MarkerView.
 */
open class `HealthInsightsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = StepViewState()
}
