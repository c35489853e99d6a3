/*
 * Supplies Moxy with the view state for InjectionReminderPresenter and creates a new
 * InjectionReminderViewState on every request.
 */
package com.gartavio.womancalendar.reminder.dradario.injection.mvp

import injection.InjectionReminderViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `InjectionReminderPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?>? {
        return InjectionReminderViewState()
    }
}
