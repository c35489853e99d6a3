package com.gartavio.womancalendar.onboarding.app.step.sex.intercut.mvp

import intercut.JalriTroIntercutViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `JalriTroIntercutPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = JalriTroIntercutViewState()
}
