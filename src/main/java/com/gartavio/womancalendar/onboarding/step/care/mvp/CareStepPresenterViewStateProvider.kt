/*
 * Gives Moxy a new CareStepViewState on each call, to be used as the view state for
 * CareStepPresenter.
 */
package com.gartavio.womancalendar.onboarding.step.care.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import xn.CareStepViewState

class `CareStepPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return CareStepViewState()
    }
}
