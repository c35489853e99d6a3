/*
 * Supplies Moxy with a CycleLengthViewState, built anew on each call, for CycleLengthPresenter's
 * views.
 */
package com.gartavio.womancalendar.onboarding.step.cyclelength.mvp

import cyclelengthview.CycleLengthViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CycleLengthPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = CycleLengthViewState()
}
