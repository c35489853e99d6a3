/*
 * Gives Moxy a new RegistrationViewState each time it asks for the view state of
 * BriraVikPresenter.
 */
package com.gartavio.womancalendar.onboarding.step.ad.registration.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import mn.RegistrationViewState

class `BriraVikPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return RegistrationViewState()
    }
}
