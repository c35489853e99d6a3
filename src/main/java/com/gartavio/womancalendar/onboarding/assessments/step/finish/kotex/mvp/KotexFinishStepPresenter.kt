/*
 * Logs analytics for the closing screen of this assessment, always under the step name "Ending
 * Test". It logs a view event on first attach, next and back events before the base class
 * navigation runs, and a finish event when the video is clicked. A video click then completes the
 * step and asks the view to open a fixed video link.
 */
package com.gartavio.womancalendar.onboarding.assessments.step.finish.kotex.mvp

import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import analytics.TrackEventUseCase
import assessment.Assessment
import f30.KotexFinishStepView
import assessment.AssessmentStep
import scope.ScopeResult
import javax.inject.Inject

class KotexFinishStepPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase
) : OnBoardingStepPresenter<KotexFinishStepView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        trackEventUseCase.trackWithDefault(
            AssessmentStep(Assessment.KOTEX.analyticsName, "Ending Test"),
            null
        )
    }

    /**
     * The next event is logged before calling the base class, so it is sent before the base class
     * handles the move away from this step.
     */
    override fun onNext() {
        trackEventUseCase.trackWithDefault(
            AssessmentStep.createNext(Assessment.KOTEX.analyticsName, "Ending Test"),
            null
        )
        super.onNext()
    }

    override fun onPrevious() {
        trackEventUseCase.trackWithDefault(
            AssessmentStep.createBack(Assessment.KOTEX.analyticsName, "Ending Test"),
            null
        )
        super.onPrevious()
    }

    fun onVideoClicked() {
        trackEventUseCase.trackWithDefault(
            AssessmentStep.createFinish(Assessment.KOTEX.analyticsName, "Ending Test"),
            null
        )
        viewState.showResult(ScopeResult.Completed())
        viewState.openVideo("https://www.youtube.com/watch?v=wMp7p2q0P0Y&utm_source=clover&utm_medium=test&utm_campaign=example")
    }

    companion object
}
