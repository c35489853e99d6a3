/*
 * Hands Moxy a fresh TirednessQuizDescriptionStepViewState each time the description step
 * presenter asks for its view state.
 */
package com.gartavio.womancalendar.onboarding.tiredness.step.description.mvp

import descriptionview.TirednessQuizDescriptionStepViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TirednessQuizDescriptionStepPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TirednessQuizDescriptionStepViewState()
}
