/*
 * Decides what the tiredness quiz card does for the current profile's premium flag, read through
 * hasProfile. Both public methods send their outcome to the Moxy view state, and both throw if no
 * profile is stored.
 */
package com.gartavio.womancalendar.dayinfo.tirednessQuiz.mvp

import event.TirednessQuizClickEvent

import analytics.TrackEventUseCase

import tirednessquizcard.TirednessQuizCardMvpView

import app.onboarding4.GetProfileUseCase

import moxy.MvpPresenter

class TirednessQuizCardPresenter(
    private val getProfileUseCase: GetProfileUseCase,
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<TirednessQuizCardMvpView>() {

    /**
     * A null profile throws instead of returning false, so false only means the profile exists but
     * is not premium.
     */
    private fun hasProfile(): Boolean {
        return getProfileUseCase.execute(null, null).takeIf { profile -> profile != null }
            ?.isPremium ?: throw RuntimeException("Cannot find profile")
    }

    /**
     * Opens the quiz entry only for premium profiles and does nothing otherwise, so a refresh
     * never shows the pay wall.
     */
    fun openQuizIfProfileExists() {
        if (hasProfile()) {
            viewState.openEntry()
        }
    }

    fun onQuizClicked() {
        // The click is tracked before the premium check, so it is recorded even when hasProfile
        // throws.
        trackEventUseCase.execute(TirednessQuizClickEvent(), null)
        if (hasProfile()) {
            viewState.openEntry()
        } else {
            viewState.showPayWall("Tiredness Test")
        }
    }
}
