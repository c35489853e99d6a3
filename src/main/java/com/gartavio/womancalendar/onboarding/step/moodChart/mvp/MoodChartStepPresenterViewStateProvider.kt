/*
 * Supplies Moxy with a new MoodChartStepViewState on each call; that view state sits between the
 * mood chart presenter and its view.
 */
package com.gartavio.womancalendar.onboarding.step.moodChart.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import vl.MoodChartStepViewState

class `MoodChartStepPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return MoodChartStepViewState()
    }
}
