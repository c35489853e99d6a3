/*
 * Supplies Moxy with a fresh CompleteStepViewState, through which ComparisonPresenter's
 * completeStep calls reach its view.
 */
package com.gartavio.womancalendar.onboarding.app.step.valleza.comparison.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import step.view.state.CompleteStepViewState

open class `ComparisonPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CompleteStepViewState()
}
