package com.gartavio.womancalendar.onboarding.app.step.valleza.zalbeRix.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import zalberix.PreValleZaViewState

/**
 * Gives Moxy the view state that replays commands to PreValleZaView.
 */
open class `PreValleZaPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PreValleZaViewState()
}
