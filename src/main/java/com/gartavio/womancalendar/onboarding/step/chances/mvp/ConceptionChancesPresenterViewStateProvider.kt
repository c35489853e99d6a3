/*
 * Supplies Moxy with the view state of this package's ConceptionChancesPresenter, a
 * ConceptionChancesViewState from chancesview.
 */
package com.gartavio.womancalendar.onboarding.step.chances.mvp

import chancesview.ConceptionChancesViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ConceptionChancesPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * A new instance on every call.
     */
    override fun getViewState(): MvpViewState<out MvpView> = ConceptionChancesViewState()
}
