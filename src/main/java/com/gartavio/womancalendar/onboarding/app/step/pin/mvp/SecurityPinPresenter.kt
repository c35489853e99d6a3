/*
 * Runs the onboarding step that sets a PIN and offers biometric unlock. On first attach it asks
 * the use case for the device's available biometric type and passes it to the view. onContinue
 * tracks the step and then tells the view to show the PIN as set, followed by the biometric setup.
 * Only onNext completes the step.
 */
package com.gartavio.womancalendar.onboarding.app.step.pin.mvp

import javax.inject.Inject
import analytics.TrackEventUseCase
import app.onboarding5.OnboardingEvent
import app.onboarding5.OnboardingStep
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import securitypin.SecurityPinView
import device.sync.GetAvailableBiometricTypeUseCase as PinStore
import scope.ScopeResult

class SecurityPinPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase,
    private val getAvailableBiometricTypeUseCase: PinStore
) : OnBoardingStepPresenter<SecurityPinView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val biometricType = getAvailableBiometricTypeUseCase.execute(null, 0)
        // The use case must return a non-null type here; a null throws NullPointerException before
        // the view receives anything.
        viewState.setBiometricType(biometricType!!)
    }

    override fun onFinish() {
        trackEventUseCase.trackWithDefault(
            OnboardingEvent.start(OnboardingStep.PIN_SET),
            null
        )
        super.onFinish()
    }

    override fun onNext() {
        viewState.completeStep(ScopeResult.Completed())
    }

    fun onContinue() {
        trackEventUseCase.trackWithDefault(
            OnboardingEvent.create(OnboardingStep.PIN_SET),
            null
        )
        viewState.showPinSet()
        viewState.showBiometricSetup()
    }
}
