/*
 * Supplies Moxy with the view state for the Kotex flow presenter, creating a new
 * KotexFlowViewState on each request.
 */
package com.gartavio.womancalendar.onboarding.assessments.step.questions.kotex.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import scoped.KotexFlowViewState

class `KotexFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = KotexFlowViewState()
}
