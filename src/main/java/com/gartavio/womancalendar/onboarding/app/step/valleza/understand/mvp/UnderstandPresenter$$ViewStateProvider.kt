/*
 * Supplies Moxy with the understand presenter's view state, building a new UnderstandViewState
 * each time getViewState is called.
 */
package com.gartavio.womancalendar.onboarding.app.step.valleza.understand.mvp

import understand.UnderstandViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `UnderstandPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return UnderstandViewState()
    }
}
