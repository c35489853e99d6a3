/*
 * Returns a new AuthViewState on each call, the object Moxy uses to record and replay AuthView
 * commands.
 */
package com.gartavio.womancalendar.pin.auth.mvp

import authview.AuthViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

public class `AuthPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return AuthViewState()
    }
}
