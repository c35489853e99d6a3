/*
 * Supplies Moxy with a fresh SecurityPinViewState, through which SecurityPinPresenter's commands
 * reach its view.
 */
package com.gartavio.womancalendar.onboarding.app.step.pin.mvp

import securitypin.SecurityPinViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SecurityPinPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SecurityPinViewState()
}
