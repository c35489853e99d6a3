/*
 * Gives Moxy a new YearOfBirthViewState each time the presenter's view state is requested.
 */
package com.gartavio.womancalendar.onboarding.app.step.yearOfBirth.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import yearofbirth.YearOfBirthViewState

class `YearOfBirthPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView?> {
        return YearOfBirthViewState()
    }

}
