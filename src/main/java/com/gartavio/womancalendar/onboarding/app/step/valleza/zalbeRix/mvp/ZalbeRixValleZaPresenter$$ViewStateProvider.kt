package com.gartavio.womancalendar.onboarding.app.step.valleza.zalbeRix.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import zalberix.ZalbeRixValleZaViewState

/**
 * Gives Moxy the view state that replays commands to ZalbeRixValleZaView.
 */
open class `ZalbeRixValleZaPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ZalbeRixValleZaViewState()
}
