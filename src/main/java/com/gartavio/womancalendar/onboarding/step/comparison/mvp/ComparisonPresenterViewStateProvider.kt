/*
 * Supplies Moxy with a ComparisonViewState, the object between ComparisonPresenter and its views.
 */
package com.gartavio.womancalendar.onboarding.step.comparison.mvp

import comparisonview.ComparisonViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ComparisonPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * A new one per call.
     */
    override fun getViewState(): MvpViewState<out MvpView> = ComparisonViewState()
}
