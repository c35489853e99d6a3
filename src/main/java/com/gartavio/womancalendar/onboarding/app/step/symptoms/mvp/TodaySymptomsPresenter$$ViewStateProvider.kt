package com.gartavio.womancalendar.onboarding.app.step.symptoms.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import todaysymptoms.TodaySymptomsViewState

/**
 * Gives Moxy the view state that replays commands to TodaySymptomsView.
 */
open class `TodaySymptomsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TodaySymptomsViewState()
}
