/*
 * Tracks analytics for the PCOS chatbot assessment card. A shown event is sent once, on the first
 * view attach. A started event is sent each time the assessment starts, and the view is then asked
 * to reload.
 */
package com.gartavio.womancalendar.torroNix.cards.assessments.pcos.mvp

import analytics.TrackEventUseCase
import events.AssessmentShownEvent
import events.AssessmentStartedEvent
import moxy.MvpPresenter
import app.view2.ExerciseView

class PcosCardPresenter(
    private val trackEventUseCase: TrackEventUseCase,
) : MvpPresenter<ExerciseView>() {

    fun onAssessmentStarted() {
        trackEventUseCase.trackSafely(AssessmentStartedEvent("Chatbot", "PCOS"))
        viewState.reload()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        trackEventUseCase.trackSafely(AssessmentShownEvent("Chatbot", "PCOS"))
    }

    companion object
}
