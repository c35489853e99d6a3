/*
 * Gives Moxy the view-state object it places between YearOfBirthPresenter and its view; each call
 * returns a new YearOfBirthViewState.
 */
package com.gartavio.womancalendar.onboarding.step.birth.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import yearofbirth.YearOfBirthViewState

// Moxy finds this class by its name
class `YearOfBirthPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return YearOfBirthViewState()
    }
}
