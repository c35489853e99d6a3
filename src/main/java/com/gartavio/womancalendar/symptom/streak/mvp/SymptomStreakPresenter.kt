package com.gartavio.womancalendar.symptom.streak.mvp

import analytics.events.StreakAfterFirstSymptomEvent
import app.content2.TrackEventUseCase
import moxy.InjectViewState
import moxy.MvpPresenter
import org.threeten.bp.LocalDateTime
import symptom.streak.SaveSymptomStreakUseCase

@InjectViewState
class SymptomStreakPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val markStreakShownUseCase: SaveSymptomStreakUseCase
) : MvpPresenter<SymptomStreakView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs only on the first view attach, so a view recreated later does not record the
        // streak as shown again; once recorded, CanShowSymptomStreakUseCase answers false.
        markStreakShownUseCase.executeOrDefault(LocalDateTime.now(), null)
        trackEventUseCase.executeOrDefault(StreakAfterFirstSymptomEvent(), null)
    }

    fun onCloseClicked() {
        viewState.close()
    }
}
