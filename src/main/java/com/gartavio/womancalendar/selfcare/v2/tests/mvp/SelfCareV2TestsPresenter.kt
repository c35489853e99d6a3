package com.gartavio.womancalendar.selfcare.v2.tests.mvp

import app.assistant.view.PaywallView
import app.content.scripts.SymptomScript
import app.onboarding4.GetProfileUseCase
import assessment.Assessment
import moxy.MvpPresenter
import javax.inject.Inject

/**
 * Tests of the self-care tab: first = PCOS, second = tiredness, third = discharge, fourth =
 * headache. The tiredness assessment is for premium users; others get the "Tiredness Test"
 * paywall, and a purchase there opens it.
 */
class SelfCareV2TestsPresenter @Inject constructor(
    private val getProfileUseCase: GetProfileUseCase
) : MvpPresenter<PaywallView>() {

    private fun isPremium(): Boolean =
        getProfileUseCase.execute(null)?.isPremium ?: throw RuntimeException("Profile can't be null")

    fun onFirstTestSelected() {
        viewState.showAssistant(SymptomScript.PCOS)
    }

    fun onSecondTestSelected() {
        if (isPremium()) {
            viewState.showAssessment(Assessment.TIREDNESS)
        } else {
            viewState.showPaywall("Tiredness Test")
        }
    }

    fun onThirdTestSelected() {
        viewState.showAssistant(SymptomScript.DISCHARGE)
    }

    fun onFourthTestSelected() {
        viewState.showAssistant(SymptomScript.HEADACHE)
    }

    fun onTirednessTestPurchased() {
        if (isPremium()) viewState.showAssessment(Assessment.TIREDNESS)
    }
}
