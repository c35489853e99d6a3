/*
 * Gives Moxy a new DischargeGetPregnantViewState on each call, the object
 * DischargeGetPregnantPresenter uses to send commands to its view.
 */
package com.gartavio.womancalendar.onboarding.app.step.discharge.pregnancy.mvp

import getpregnant.DischargeGetPregnantViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DischargeGetPregnantPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return DischargeGetPregnantViewState()
    }
}
