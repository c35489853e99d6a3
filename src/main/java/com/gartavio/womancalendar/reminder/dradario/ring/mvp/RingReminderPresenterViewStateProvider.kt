/*
 * Gives Moxy a new RingReminderViewState on each request for RingReminderPresenter's view state.
 */
package com.gartavio.womancalendar.reminder.dradario.ring.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ringmvp.RingReminderViewState

class `RingReminderPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return RingReminderViewState()
    }
}
