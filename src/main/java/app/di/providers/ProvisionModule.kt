package app.di.providers

import analytics.TrackEventUseCase
import app.auth2.BiometricService
import com.gartavio.womancalendar.onboarding.app.step.pin.mvp.SecurityPinPresenter
import device.sync.GetAvailableBiometricTypeUseCase

/**
 * The module that SecurityPinPresenterFactory and ServiceProvisionFactory ask for the onboarding PIN
 * step's presenter and the biometric-type use case it reads; each call builds a new object.
 */
class ProvisionModule {

    fun provideSecurityPinPresenter(
        trackEventUseCase: TrackEventUseCase,
        pinStore: GetAvailableBiometricTypeUseCase
    ): SecurityPinPresenter = SecurityPinPresenter(trackEventUseCase, pinStore)

    fun providePinStore(authenticator: BiometricService): GetAvailableBiometricTypeUseCase =
        GetAvailableBiometricTypeUseCase(authenticator)
}
