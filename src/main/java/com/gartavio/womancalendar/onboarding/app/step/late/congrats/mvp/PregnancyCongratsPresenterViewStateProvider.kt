/*
 * Supplies a new PregnancyCongratsViewState as the Moxy view state for PregnancyCongratsPresenter.
 */
package com.gartavio.womancalendar.onboarding.app.step.late.congrats.mvp

import onboarding.stepview.PregnancyCongratsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PregnancyCongratsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return PregnancyCongratsViewState()
    }
}
