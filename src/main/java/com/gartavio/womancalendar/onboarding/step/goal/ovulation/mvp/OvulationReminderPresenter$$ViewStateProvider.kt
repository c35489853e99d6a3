/*
 * Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider" and uses the
 * returned view state for OvulationReminderView commands.
 */
package com.gartavio.womancalendar.onboarding.step.goal.ovulation.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import view.OvulationReminderViewState

/**
 * Gives Moxy a new OvulationReminderViewState on each request.
 */
class `OvulationReminderPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        // A new instance is returned each time, so recorded commands are not shared between
        // presenters.
        return OvulationReminderViewState()
    }
}
