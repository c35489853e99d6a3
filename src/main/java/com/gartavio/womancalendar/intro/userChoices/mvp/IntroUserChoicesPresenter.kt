/*
 * Presenter for the intro users' choices screen. It logs a screen event once, when the first view
 * attaches, and passes a continue action to the view state so the next screen opens.
 */
package com.gartavio.womancalendar.intro.userChoices.mvp

import moxy.MvpPresenter
import analytics.TrackEventUseCase
import analytics.EventType
import userchoices.IntroUserChoicesView

class IntroUserChoicesPresenter(
    private val trackEventUseCase: TrackEventUseCase,
) : MvpPresenter<IntroUserChoicesView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        trackScreen()
    }

    fun onContinue() {
        viewState.openNextScreen()
    }

    private fun trackScreen() {
        val eventType = EventType.Screen.create("Intro Users' Choices")
        trackEventUseCase.execute(eventType, null)
    }

    companion object
}
