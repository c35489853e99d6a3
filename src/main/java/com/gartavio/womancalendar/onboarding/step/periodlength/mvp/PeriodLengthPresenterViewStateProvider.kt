/*
 * Gives Moxy a new PeriodLengthViewState for PeriodLengthPresenter, which records view commands
 * and replays them to views that attach again.
 */
package com.gartavio.womancalendar.onboarding.step.periodlength.mvp

import periodlengthview.PeriodLengthViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PeriodLengthPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return PeriodLengthViewState()
    }
}
