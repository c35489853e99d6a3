/*
 * Picks the tiredness level that matches the quiz score and drives the summary screen. The
 * fragment must call setQuizPoints before the first view attach, because onFirstViewAttach reads
 * the points only once to show the level and track an analytics event. Later user actions go out
 * as view commands that send the step result or close the screen.
 */
package com.gartavio.womancalendar.onboarding.step.tiredness.summary.mvp

import analytics.TrackEvent
import moxy.MvpPresenter
import stepresult.StepResult
import tirednessquiz.TirednessQuizSummaryStepView
import app.tiredness.TirednessLevel as TirednessType
import analytics.TrackEventUseCase
import javax.inject.Inject

class TirednessQuizSummaryStepPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<TirednessQuizSummaryStepView>() {

    /**
     * Used only if setQuizPoints is not called before the first attach.
     */
    private var quizPoints = 10

    fun setQuizPoints(count: Int) {
        quizPoints = count
    }


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Highest threshold that the collected points reach
        val tirednessType = TirednessType
            .values()
            .toList()
            .sortedWith(DescendingThresholdComparator())
            .firstOrNull { quizPoints >= it.minPoints }!!

        // The !! throws a NullPointerException if the points are below every level's minPoints.
        viewState.showTirednessType(tirednessType)
        trackEventUseCase.execute(TrackEvent(type = tirednessType.analyticsName), null)
    }

    fun finishWithResult() {
        viewState.sendStepResult(StepResult.TirednessQuizSummary)
    }

    fun close() {
        viewState.close()
    }

    /**
     * Sorts levels by minPoints from high to low, so firstOrNull finds the highest threshold
     * reached. For example, with thresholds 12, 5 and 0 and a score of 7, the search skips 12 and
     * picks 5.
     */
    private class DescendingThresholdComparator : Comparator<TirednessType> {
        override fun compare(a: TirednessType, b: TirednessType): Int {
            return threshold(b).compareTo(threshold(a))
        }

        private fun threshold(tirednessType: TirednessType): Int {
            return tirednessType.minPoints
        }
    }
}
