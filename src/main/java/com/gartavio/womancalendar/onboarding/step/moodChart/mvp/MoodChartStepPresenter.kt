/*
 * Handles the two ways out of the mood chart onboarding step: skip reports BackStep to the view,
 * while proceed logs an analytics event and then reports Next.
 */
package com.gartavio.womancalendar.onboarding.step.moodChart.mvp

import stepresult.StepResult
import analytics.TrackEventUseCase
import moxy.MvpPresenter
import analytics.TrackEvent
import vl.MoodChartStepView
import javax.inject.Inject

class MoodChartStepPresenter @Inject constructor(private val trackEventUseCase: TrackEventUseCase) :
    MvpPresenter<MoodChartStepView>() {
    
    fun skip() {
        viewState.onResult(StepResult.BackStep)
    }
    
    fun proceed() {
        trackEventUseCase.execute(TrackEvent("Mood Graph", "Set"), null)
        viewState.onResult(StepResult.Next())
    }

    companion object
}
