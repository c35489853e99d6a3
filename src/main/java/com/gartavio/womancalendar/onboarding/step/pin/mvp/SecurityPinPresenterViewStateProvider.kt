/*
 * Gives Moxy a new SecurityPinViewState for SecurityPinPresenter, which records view commands and
 * replays them to views that attach again.
 */
package com.gartavio.womancalendar.onboarding.step.pin.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import securitypinview.SecurityPinViewState

class `SecurityPinPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SecurityPinViewState()
    }
}
