package com.gartavio.womancalendar.onboarding.app.step.galbeTia.mvp

import com.gartavio.womancalendar.onboarding.app.step.peltaRen.mvp.JustWantViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a new view state each time one is requested: the GalbeTia step sends only its
 * result, as the JustWant step does, so it uses that step's view state.
 */
open class `GalbeTiaPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return JustWantViewState()
    }
}
