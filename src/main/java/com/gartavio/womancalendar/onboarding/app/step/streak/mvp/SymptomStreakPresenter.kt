/*
 * Runs the onboarding streak step: the first view attach saves the current local date-time, and
 * trackStreakStep logs a STREAK analytics event before finishing the step.
 */
package com.gartavio.womancalendar.onboarding.app.step.streak.mvp

import analytics.AnalyticsEvent as OnBoardingEvent
import analytics.EventType as Focus
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import org.threeten.bp.LocalDateTime
import stepresult.StepResult
import symptom.streak.SaveSymptomStreakUseCase as MarkStreakShownUseCase
import streakview.SymptomStreakMvpView
import analytics.TrackEventUseCase

class SymptomStreakPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val markStreakShownUseCase: MarkStreakShownUseCase
) : OnBoardingStepPresenter<SymptomStreakMvpView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Moxy calls onFirstViewAttach once per presenter, so re-attaching a view does not save
        // the time again.
        markStreakShownUseCase.executeOrDefault(LocalDateTime.now(), null)
    }

    fun trackStreakStep() {
        trackEventUseCase.execute(OnBoardingEvent.create(Focus.STREAK), null)
        // Finishing comes after tracking, so the event is sent before the view moves to the next
        // step.
        viewState.finishStep(StepResult.Next())
    }

}
