/*
 * Runs the onboarding PIN step. On first attach it asks whether the password prompt can be skipped
 * and which biometric type is available, and passes both to the view. Set logs an event, shows a
 * saved message and moves to the next step inside the view. Skip logs an event and returns a skip
 * result; onSkipped returns the same result without logging. Back returns a back result.
 */
package com.gartavio.womancalendar.onboarding.step.pin.mvp

import stepresult.StepResult as OnBoardingStepResult
import moxy.MvpPresenter
import securitypinview.SecurityPinView
import analytics.TrackEventUseCase
import analytics.TrackEvent
import device.sync.GetAvailableBiometricTypeUseCase
import password.CanChangePasswordCTAUseCase
import javax.inject.Inject

class SecurityPinPresenter @Inject constructor(private val trackEventUseCase: TrackEventUseCase,
                           private val canSkipPasswordUseCase: CanChangePasswordCTAUseCase,
                           private val getAvailableBiometricTypeUseCase: GetAvailableBiometricTypeUseCase)
    : MvpPresenter<SecurityPinView>() {

    fun onBackClicked() {
        viewState.sendResult(OnBoardingStepResult.BackResult)
    }

    fun onSkipped() {
        viewState.sendResult(OnBoardingStepResult.SkipResult)
    }

    fun onSetClicked() {
        trackEventUseCase.execute(TrackEvent("Password Set Screen", "Set"), null)
        viewState.showPasswordSaved()
        viewState.showNextStep()
    }

    fun onSkipClicked() {
        trackEventUseCase.execute(TrackEvent("Password Set Screen", "Skip"), null)
        viewState.sendResult(OnBoardingStepResult.SkipResult)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val canSkip = canSkipPasswordUseCase.execute(null, false)
        val biometricType = getAvailableBiometricTypeUseCase.execute(null, 0)
        viewState.showBiometricType(biometricType, canSkip)
    }
}
