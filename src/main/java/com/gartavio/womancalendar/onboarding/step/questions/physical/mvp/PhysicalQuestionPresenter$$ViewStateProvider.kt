/*
 * Supplies Moxy with the view state for the physical question presenter, a new
 * PhysicalQuestionViewState on each call.
 */
package com.gartavio.womancalendar.onboarding.step.questions.physical.mvp

import ck.PhysicalQuestionViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PhysicalQuestionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return PhysicalQuestionViewState()
    }
}
