/*
 * Keeps the assessment chosen by the caller and hands it to the view once, when the first view
 * attaches.
 */
package com.gartavio.womancalendar.onboarding.assessments.entry.mvp

import assessment.Assessment
import entryview.AssessmentEntryView
import javax.inject.Inject
import moxy.MvpPresenter

class AssessmentEntryPresenter @Inject constructor() : MvpPresenter<AssessmentEntryView>() {

    private var assessment: Assessment = Assessment.TIREDNESS

    /**
     * Must run before the first view attaches, or the view is shown the TIREDNESS default.
     */
    fun setAssessment(assessment: Assessment) {
        this.assessment = assessment
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showAssessment(assessment)
    }
}
