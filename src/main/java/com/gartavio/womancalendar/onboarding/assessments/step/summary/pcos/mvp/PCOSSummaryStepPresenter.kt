/*
 * Runs the PCOS assessment summary screen. The score is stored with setAssessmentPoints. On first
 * view attach, the presenter picks the PcosLevel with the highest minimum that the score reaches,
 * shows it and logs an AssessmentAnswer event with that level. onNextClick completes the step with
 * a Completed result.
 */
package com.gartavio.womancalendar.onboarding.assessments.step.summary.pcos.mvp

import analytics.TrackEventUseCase
import assessment.Assessment
import app.pcos.PcosLevel
import scope.ScopeResult
import assessment.AssessmentAnswer
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import ui.pcos.PcosStepView
import javax.inject.Inject

class PCOSSummaryStepPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase
) : OnBoardingStepPresenter<PcosStepView>() {

    /**
     * Starts at 0, so if no score is set before first attach, only a level with a minimum of 0 or
     * below can match, or the !! throws.
     */
    private var assessmentPoints = 0

    // Orders levels by their minimum points, highest first
    private class PointsComparator : Comparator<PcosLevel> {
        override fun compare(o1: PcosLevel, o2: PcosLevel): Int =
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
            PcosLevel.entries
                .sortedWith(PointsComparator())
                .firstOrNull { assessmentPoints >= it.minPoints }!!

        viewState.showPcosLevel(level)

        trackEventUseCase.trackWithDefault(AssessmentAnswer(
            Assessment.PCOS.analyticsName,
            result = level.analyticsName
        ), null)
    }
}
