/*
 * Presenter for the terms and privacy onboarding step. The accept control starts disabled and then
 * follows the policy checkbox. Accepting logs an analytics event and then posts AcceptedResult,
 * and back posts BackResult.
 */
package com.gartavio.womancalendar.onboarding.step.termsPrivacy.mvp

import stepresult.StepResult as OnBoardingStepResult
import termsprivacy.TermsPrivacyStepView
import moxy.MvpPresenter
import analytics.TrackEventUseCase
import analytics.TrackEvent
import javax.inject.Inject

class TermsPrivacyStepPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<TermsPrivacyStepView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setAcceptEnabled(false)
    }

    fun onPolicyCheckedChanged(isChecked: Boolean) {
        viewState.setAcceptEnabled(isChecked)
    }

    fun onBackClicked() {
        viewState.sendResult(OnBoardingStepResult.BackResult)
    }

    fun onAcceptClicked() {
        // Tracking runs before the result is posted, so the event is recorded before the parent
        // reacts to the acceptance.
        trackEventUseCase.execute(TrackEvent("Policy", "Set"), null)
        viewState.sendResult(OnBoardingStepResult.AcceptedResult)
    }

    companion object
}
