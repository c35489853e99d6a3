/*
 * Supplies Moxy with a fresh PeriodLengthViewState, through which PeriodLengthPresenter's commands
 * reach its view.
 */
package com.gartavio.womancalendar.onboarding.app.step.periodLength.mvp

import periodlength.PeriodLengthViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `PeriodLengthPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PeriodLengthViewState()
}
