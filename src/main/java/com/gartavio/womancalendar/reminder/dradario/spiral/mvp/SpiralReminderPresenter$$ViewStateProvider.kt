/*
 * Gives Moxy a new ReminderViewState each time it asks for SpiralReminderPresenter's view state.
 */
package com.gartavio.womancalendar.reminder.dradario.spiral.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.reminder4.ReminderViewState

class `SpiralReminderPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ReminderViewState()
    }
}
