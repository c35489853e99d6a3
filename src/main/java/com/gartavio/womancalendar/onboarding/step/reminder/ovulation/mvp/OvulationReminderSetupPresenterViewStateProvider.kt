/*
 * Supplies Moxy with the view state for the ovulation reminder presenter; that view state records
 * the commands sent to OvulationReminderSetupView and replays them to the fragment.
 */
package com.gartavio.womancalendar.onboarding.step.reminder.ovulation.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import view.OvulationReminderSetupViewState

/**
 * Each call returns a new OvulationReminderSetupViewState instance.
 */
class `OvulationReminderSetupPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return OvulationReminderSetupViewState()
    }
}
