/*
 * Supplies Moxy with a KotexFinishStepViewState, the view state through which the finish step
 * presenter's commands reach its view.
 */
package com.gartavio.womancalendar.onboarding.assessments.step.finish.kotex.mvp

import f30.KotexFinishStepViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `KotexFinishStepPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return KotexFinishStepViewState()
    }
}
