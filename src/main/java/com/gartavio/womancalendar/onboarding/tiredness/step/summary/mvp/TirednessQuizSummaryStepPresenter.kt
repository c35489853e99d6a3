/*
 * Shows the tiredness level that the quiz points reach when the first view attaches, reports it to
 * analytics, and ends the step when asked. setQuizPoints must run before the first attach to
 * change the result shown.
 */
package com.gartavio.womancalendar.onboarding.tiredness.step.summary.mvp

import analytics.TrackEvent
import analytics.TrackEventUseCase
import app.tiredness.TirednessLevel as TirednessQuizResult
import summaryview.TirednessQuizSummaryView
import stepresult.StepResult
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter

class TirednessQuizSummaryStepPresenter(
    private val trackEventUseCase: TrackEventUseCase
) : OnBoardingStepPresenter<TirednessQuizSummaryView>() {

    /**
     * Stays 10 if setQuizPoints is never called.
     */
    private var quizPoints = 10

    fun proceedToNextStep() {
        viewState.completeStep(StepResult.Next())
    }

    fun setQuizPoints(quizPoints: Int) {
        this.quizPoints = quizPoints
    }

    /**
     * If quizPoints is below every level's minPoints, firstOrNull gives null and the !! throws.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Picks the result with the highest threshold reached by the points
        val quizResult =
            TirednessQuizResult.entries.sortedWith(DescendingPointsComparator())
                .firstOrNull { quizPoints >= it.minPoints }!!
        viewState.showResult(quizResult)

        val analyticsEvent = TrackEvent(type = quizResult.analyticsName)
        trackEventUseCase.trackWithDefault(analyticsEvent, null)
    }

    /**
     * Sorts from highest to lowest minPoints, so thresholds 0, 5, 10 become 10, 5, 0 and the first
     * match is the highest one reached.
     */
    private class DescendingPointsComparator : Comparator<TirednessQuizResult> {

        override fun compare(
            first: TirednessQuizResult,
            second: TirednessQuizResult
        ): Int = second.minPoints.compareTo(first.minPoints)

    }
}
