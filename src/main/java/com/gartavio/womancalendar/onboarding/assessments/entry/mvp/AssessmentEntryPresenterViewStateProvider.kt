package com.gartavio.womancalendar.onboarding.assessments.entry.mvp

import entryview.AssessmentEntryViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider"
class `AssessmentEntryPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives the presenter a new view state that records commands and replays them to an attached
     * view.
     */
    override fun getViewState(): MvpViewState<out MvpView> = AssessmentEntryViewState()
}
