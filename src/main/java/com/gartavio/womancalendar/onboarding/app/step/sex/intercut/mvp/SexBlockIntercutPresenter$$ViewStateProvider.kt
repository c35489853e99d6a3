/*
 * Moxy, looking this provider up by class name, gets a new SexBlockIntercutViewState for each
 * getViewState call.
 */
package com.gartavio.womancalendar.onboarding.app.step.sex.intercut.mvp

import intercut.SexBlockIntercutViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SexBlockIntercutPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SexBlockIntercutViewState()
}
