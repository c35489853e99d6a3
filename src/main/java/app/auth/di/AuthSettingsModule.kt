/*
 * Builds the objects behind the authentication settings screen: a biometric service tied to the
 * settings activity, three biometric and passcode use cases, and the presenter that receives them.
 * Every use case takes the same kinds of inputs, a profile repository and a biometric service, so
 * the service from provideFingerprintService has to exist before any use case, and the use cases
 * before createAuthSettingsPresenter. No method here caches what it builds; each call returns a
 * new instance.
 */
package app.auth.di

import app.content2.TrackEventUseCase
import app.auth2.BiometricService
import auth.biometric.BiometricAuthenticator
import device.sync.ChangeBiometricStateUseCase
import device.sync.GetBiometricAuthDataUseCase
import device.sync.SavePassUseCase
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.settings.auth.mvp.AuthSettingsPresenter
import com.gartavio.womancalendar.settings.auth.ui.AuthSettingsActivity
import app.dradario.DradarioHolder as ProfileRepository
import app.profile.interactor.GetUserUseCase as GetProfileUseCase
import restriction.AddRestrictionActionUseCase

class AuthSettingsModule {


    fun createAuthSettingsPresenter(
        savePassUseCase: SavePassUseCase,
        getProfileUseCase: GetProfileUseCase,
        changeBiometricStateUseCase: ChangeBiometricStateUseCase,
        getBiometricAuthDataUseCase: GetBiometricAuthDataUseCase,
        addRestrictionActionUseCase: AddRestrictionActionUseCase
    ): AuthSettingsPresenter {
        return AuthSettingsPresenter(
            savePassUseCase,
            getProfileUseCase,
            getBiometricAuthDataUseCase,
            changeBiometricStateUseCase,
            addRestrictionActionUseCase
        )
    }

    /**
     * The prompt title is read from the activity's string resources once, at creation, and handed
     * to the authenticator as a fixed string.
     */
    fun provideFingerprintService(activity: AuthSettingsActivity): BiometricService {
        val message = activity.getString(R.string.auth_fingerprint_title)
        return BiometricAuthenticator(activity, message)
    }

    /**
     * Takes the profile store, the event tracker and the biometric service; SavePassUseCase below
     * is built from exactly the same three inputs.
     */
    fun provideChangeBiometricStateUseCase(
        profileRepository: ProfileRepository,
        trackEventUseCase: TrackEventUseCase,
        biometricService: BiometricService
    ): ChangeBiometricStateUseCase {
        return ChangeBiometricStateUseCase(
            profileRepository,
            trackEventUseCase,
            biometricService
        )
    }

    fun provideGetBiometricAuthDataUseCase(
        profileRepository: ProfileRepository,
        biometricService: BiometricService
    ): GetBiometricAuthDataUseCase {
        return GetBiometricAuthDataUseCase(
            profileRepository,
            biometricService
        )
    }

    fun provideSavePassUseCase(
        profileRepository: ProfileRepository,
        trackEventUseCase: TrackEventUseCase,
        biometricService: BiometricService
    ): SavePassUseCase {
        return SavePassUseCase(
            profileRepository,
            trackEventUseCase,
            biometricService
        )
    }

}
