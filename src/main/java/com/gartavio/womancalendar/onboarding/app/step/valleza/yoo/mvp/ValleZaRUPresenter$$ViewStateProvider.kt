package com.gartavio.womancalendar.onboarding.app.step.valleza.yoo.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import prepaywallru.ValleZaRUViewState

/**
 * Gives Moxy the view state that replays commands to ValleZaRUView.
 */
open class `ValleZaRUPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ValleZaRUViewState()
}
