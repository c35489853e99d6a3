/*
 * Runs the tiredness assessment summary screen. The score is stored through setAssessmentPoints.
 * On first view attach, the presenter picks the TirednessLevel with the highest minimum that the
 * score reaches, passes it to the view and logs an AssessmentAnswer event.
 */
package com.gartavio.womancalendar.onboarding.assessments.step.summary.tiredness.mvp

import analytics.TrackEventUseCase
import assessment.Assessment
import app.tiredness.TirednessLevel
import scope.ScopeResult
import assessment.AssessmentAnswer
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import ui.viewstate.StepView as TirednessStepView
import javax.inject.Inject

class TirednessAssessmentSummaryStepPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase
) : OnBoardingStepPresenter<TirednessStepView>() {

    /**
     * Defaults to 10, not 0. If no score is set before first attach, the level shown is the
     * highest one whose minimum is at most 10.
     */
    private var assessmentPoints = 10

    // Orders levels by their minimum points, highest first
    private class PointsComparator : Comparator<TirednessLevel> {
        override fun compare(o1: TirednessLevel, o2: TirednessLevel): Int =
            compareValues(o2.minPoints, o1.minPoints)
    }

    fun onNextClick() {
        viewState.completeStep(ScopeResult.Completed())
    }

    fun setAssessmentPoints(assessmentPoints: Int) {
        this.assessmentPoints = assessmentPoints
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val level =
            TirednessLevel.entries
                .sortedWith(PointsComparator())
                .firstOrNull { assessmentPoints >= it.minPoints }!!

        viewState.setContent(level)

        trackEventUseCase.trackWithDefault(AssessmentAnswer(
            Assessment.TIREDNESS.analyticsName,
            result = level.analyticsName
        ), null)
    }
}
