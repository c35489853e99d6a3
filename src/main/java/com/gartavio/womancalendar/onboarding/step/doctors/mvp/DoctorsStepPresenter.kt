/*
 * Turns the doctors step's button presses into step results sent through the Moxy view state.
 * Continuing logs an analytics event and then sends StepResult.Next; going back sends
 * StepResult.Back without tracking.
 */
package com.gartavio.womancalendar.onboarding.step.doctors.mvp

import ek.DoctorsStepView
import analytics.TrackEvent
import moxy.MvpPresenter
import stepresult.StepResult
import analytics.TrackEventUseCase
import javax.inject.Inject

class DoctorsStepPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<DoctorsStepView>() {

    fun onBackClicked() {
        viewState.sendResult(StepResult.Back)
    }

    fun onContinueClicked() {
        // Tracking runs before the result is sent, so the event is recorded before navigation
        // starts.
        trackEventUseCase.execute(TrackEvent(EVENT_NAME, "Set"), null)
        viewState.sendResult(StepResult.Next())
    }

    companion object Events {
        private const val EVENT_NAME = "4Drs Photos"
    }
}
