/*
 * Returns a new ReviewStepViewState each time a view state is requested for ReviewStepPresenter.
 */
package com.gartavio.womancalendar.onboarding.step.review.mvp

import ll.ReviewStepViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ReviewStepPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ReviewStepViewState()
    }
}
