/*
 * Gives Moxy a new ReminderListViewState on every request, for use as ReminderListPresenter's
 * viewState.
 */
package com.gartavio.womancalendar.reminder.list.mvp

import reminderlist.ReminderListViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ReminderListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ReminderListViewState()
    }
}
