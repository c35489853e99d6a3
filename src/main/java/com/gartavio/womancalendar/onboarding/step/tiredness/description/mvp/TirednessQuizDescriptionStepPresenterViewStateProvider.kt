/*
 * Supplies Moxy with a new TirednessQuizDescriptionStepViewState on every call; that view state
 * sits between the tiredness intro presenter and its view.
 */
package com.gartavio.womancalendar.onboarding.step.tiredness.description.mvp

import cn.TirednessQuizDescriptionStepViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TirednessQuizDescriptionStepPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return TirednessQuizDescriptionStepViewState()
    }
}
