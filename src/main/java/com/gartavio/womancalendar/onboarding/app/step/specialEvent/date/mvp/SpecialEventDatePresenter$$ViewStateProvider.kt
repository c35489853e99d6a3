package com.gartavio.womancalendar.onboarding.app.step.specialEvent.date.mvp

import app.datepicker.DatePickerViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a new DatePickerViewState each time a view state is requested.
 */
open class `SpecialEventDatePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return DatePickerViewState()
    }
}
