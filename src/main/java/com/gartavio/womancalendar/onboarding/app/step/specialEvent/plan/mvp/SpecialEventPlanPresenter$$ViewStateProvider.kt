package com.gartavio.womancalendar.onboarding.app.step.specialEvent.plan.mvp

import app.onboarding.plan.SpecialEventPlanViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a new SpecialEventPlanViewState each time a view state is requested.
 */
open class `SpecialEventPlanPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SpecialEventPlanViewState()
    }
}
