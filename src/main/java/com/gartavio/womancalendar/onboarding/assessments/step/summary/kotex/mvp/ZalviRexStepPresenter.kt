/*
 * Runs the result screen of the KOTEX assessment. A caller stores the score with
 * setAssessmentPoints. When the view first attaches, the presenter picks the AbundanceLevel with
 * the highest minimum the score reaches, shows it and logs a result event. Next and back each log
 * an analytics event and then defer to the base presenter. onNextClick completes the step with a
 * Completed result. The score is read only on first attach, so it must be set before then.
 */
package com.gartavio.womancalendar.onboarding.assessments.step.summary.kotex.mvp

import analytics.TrackEventUseCase
import assessment.Assessment
import app.kotex.KotexStepView
import app.loyalty.AbundanceLevel
import scope.ScopeResult
import assessment.AssessmentStep
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter

class ZalviRexStepPresenter(
    private val trackEventUseCase: TrackEventUseCase
) : OnBoardingStepPresenter<KotexStepView>() {

    private var assessmentPoints = 0

    // Orders levels by their minimum points, highest first
    private class PointsComparator : Comparator<AbundanceLevel> {
        override fun compare(o1: AbundanceLevel, o2: AbundanceLevel): Int =
            compareValues(o2.minPoints, o1.minPoints)
    }

    companion object {
        const val threshold = 8
    }

    override fun onNext() {
        trackEventUseCase.trackWithDefault(AssessmentStep.createNext(Assessment.KOTEX.analyticsName, "Result"), null)
        super.onNext()
    }

    override fun onPrevious() {
        trackEventUseCase.trackWithDefault(AssessmentStep.createBack(Assessment.KOTEX.analyticsName, "Result"), null)
        super.onPrevious()
    }

    fun onNextClick() {
        viewState.completeStep(ScopeResult.Completed())
    }

    fun setAssessmentPoints(assessmentPoints: Int) {
        this.assessmentPoints = assessmentPoints
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Sorting by highest minimum first means the first level the score reaches wins. For
        // example, if the minimums were 0, 5 and 10, a score of 7 skips 10 and picks 5. If no
        // minimum is at or below the score, the !! throws.
        val level =
            AbundanceLevel.entries
                .sortedWith(PointsComparator())
                .firstOrNull { assessmentPoints >= it.minPoints }!!

        viewState.showAbundanceLevel(level)

        trackEventUseCase.trackWithDefault(AssessmentStep.createResult(Assessment.KOTEX.analyticsName, "Result", level.analyticsName), null)
    }
}
