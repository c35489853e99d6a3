/*
 * Supplies Moxy with the care presenter's view state, building a new CareViewState each time
 * getViewState is called.
 */
package com.gartavio.womancalendar.onboarding.app.step.valleza.care.mvp

import care.CareViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CarePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return CareViewState()
    }
}
