package com.gartavio.womancalendar.onboarding.app.step.conceptionPlan.mvp

import conceptionplan.ConceptionPlanViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the view state that replays commands to ConceptionPlanView.
 */
open class `ConceptionPlanPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ConceptionPlanViewState()
}
