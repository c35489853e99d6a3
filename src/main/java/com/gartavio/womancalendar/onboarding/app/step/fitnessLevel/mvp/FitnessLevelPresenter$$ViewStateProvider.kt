package com.gartavio.womancalendar.onboarding.app.step.fitnessLevel.mvp

import app.onboarding.meltato.WeightViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a WeightViewState as this presenter's view state.
 */
open class `FitnessLevelPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = WeightViewState()
}
