/*
 * Gives Moxy a new LifestyleStatementViewState each time one is requested, for the lifestyle
 * step's view commands.
 */
package com.gartavio.womancalendar.onboarding.premium.step.lifestyle.mvp

import lifestyleview.LifestyleStatementViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LifestyleStatementStepPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = LifestyleStatementViewState()
}
