/*
 * Supplies Moxy's view state for the period reminder setup presenter; the state returned here is
 * where Moxy keeps the commands meant for the fragment's view.
 */
package com.gartavio.womancalendar.onboarding.step.reminder.period.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import view.PeriodReminderSetupMvpViewState

/**
 * Each call returns a new PeriodReminderSetupMvpViewState instance.
 */
class `PeriodReminderSetupPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return PeriodReminderSetupMvpViewState()
    }
}
