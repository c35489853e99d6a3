/*
 * Drives a terms-and-privacy consent step with one checkbox per Agreement and an "Accept All"
 * shortcut. agreed holds the given agreements without duplicates. After each change,
 * updateAgreementState tells the view whether every agreement is given and hides Accept All once
 * they are. On submit it logs whether consent came through Accept All or through the checkboxes,
 * and it adds agreements to the event when the injected check says an ad agreement is required.
 */
package com.gartavio.womancalendar.onboarding.app.step.termsPrivacy.mvp

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import app.feature.RussianLocaleCheck
import moxy.InjectViewState
import app.onboarding5.OnboardingEvent
import app.onboarding5.OnboardingStep
import scope.ScopeResult.Completed
import termsprivacy.TermsPrivacySeparateStepView
import javax.inject.Inject

@InjectViewState
class TermsPrivacySeparateStepPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase,
    private val isAdAgreementShouldBeAskedUseCase: RussianLocaleCheck,
) : OnBoardingStepPresenter<TermsPrivacySeparateStepView>() {

    enum class Agreement {
        TERMS, PRIVACY
    }

    // True only while every agreement was given through "Accept All"
    private var acceptedAll: Boolean = false

    private val agreed: MutableList<Agreement> = mutableListOf()

    /**
     * Evaluated once on first read and then cached. NONE mode skips locking, so reads are expected
     * from a single thread.
     */
    private val adAgreementRequired by lazy(LazyThreadSafetyMode.NONE) {
        isAdAgreementShouldBeAskedUseCase.executeOrDefault(null, false)
    }

    /**
     * With agreed = [TERMS], allAgreed is false and Accept All stays visible. Adding PRIVACY makes
     * it true and hides the button.
     */
    private fun updateAgreementState() {
        val allAgreed = agreed.containsAll(Agreement.entries)
        viewState.setAllAgreed(allAgreed)
        viewState.setAcceptAllVisible(!allAgreed)
    }

    fun acceptAll() {
        acceptedAll = true
        Agreement.entries.forEach { if (!agreed.contains(it)) agreed.add(it) }
        viewState.setAllCheckboxesChecked()
        updateAgreementState()
    }

    fun setAgreed(
            agreedTo: Agreement,
            isAgreed: Boolean,
    ) {
        // These guards keep agreed free of duplicates, so re-checking a checked box or unchecking
        // an unchecked one only refreshes the state.
        if (isAgreed && !agreed.contains(agreedTo)) {
            agreed.add(agreedTo)
        }
        // Unchecking clears acceptedAll. So after Accept All, unchecking and rechecking TERMS
        // makes submit report "Checkboxes".
        if (!isAgreed && agreed.contains(agreedTo)) {
            agreed.remove(agreedTo)
            acceptedAll = false
        }
        updateAgreementState()
    }

    fun submit() {
        val event = OnboardingEvent.set(OnboardingStep.TERMS_PRIVACY)
            .setContent(if (acceptedAll) "Accept All" else "Checkboxes")
        if (adAgreementRequired) {
            event.withAgreements()
        }
        trackEventUseCase.trackWithDefault(event, null)
        viewState.completeStep(Completed())
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setAdAgreementRequired(adAgreementRequired)
        updateAgreementState()
    }

    companion object
}
