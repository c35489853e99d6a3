/*
 * Dagger module that wires the PIN and biometric unlock screen: it builds AuthPresenter from six
 * use cases, each constructed here from lower-level providers. The biometric chain starts from the
 * AuthActivity the graph must already bind. It wraps that activity in a BiometricService and feeds
 * the service to the use cases for availability, auth data and the biometric login itself. PIN
 * checks and biometric data both come from DradarioHolder. The encrypted-PIN use case pairs a
 * BackupCodec with event tracking.
 */
package app.auth.di

import app.auth.BackupCodec
import auth.biometric.BiometricAuthenticator as BiometricServiceImpl
import app.auth2.BiometricService
import app.dradario.DradarioHolder
import app.content2.TrackEventUseCase
import app.profile.interactor.GetUserUseCase
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.pin.auth.mvp.AuthPresenter
import com.gartavio.womancalendar.pin.auth.ui.AuthActivity
import device.sync.AuthViaBiometricUseCase
import device.sync.GetAvailableBiometricTypeUseCase
import device.sync.GetBiometricAuthDataUseCase
import device.sync.GetEncryptedPinUseCase
import device.sync.ValidatePinUseCase
import dagger.Module
import dagger.Provides
import restriction.AddRestrictionActionUseCase

@Module
public final class AuthModule 
{
    // None of these providers carries a scope annotation, so Dagger builds a fresh instance on
    // every injection. The presenter's use cases may therefore each hold a different
    // BiometricService.
    @Provides
    public final fun createAuthPresenter(getProfileUseCase: GetUserUseCase, validatePinUseCase: ValidatePinUseCase, getEncryptedPinUseCase: GetEncryptedPinUseCase, authViaBiometricUseCase: AuthViaBiometricUseCase, addRestrictionActionUseCase: AddRestrictionActionUseCase, getAvailableBiometricTypeUseCase: GetAvailableBiometricTypeUseCase): AuthPresenter {
        return AuthPresenter(getProfileUseCase, validatePinUseCase, getEncryptedPinUseCase, authViaBiometricUseCase, addRestrictionActionUseCase, getAvailableBiometricTypeUseCase)
    }

    @Provides
    public final fun provideAuthViaBiometric(biometricService: BiometricService, getBiometricAuthDataUseCase: GetBiometricAuthDataUseCase): AuthViaBiometricUseCase {
        return AuthViaBiometricUseCase(biometricService, getBiometricAuthDataUseCase)
    }

    @Provides
    public final fun provideBiometricService(activity: AuthActivity): BiometricService {
        // BiometricServiceImpl is an import alias for BiometricAuthenticator. The title string is
        // read from the activity's resources, so the activity must be able to resolve strings when
        // this provider runs.
        return BiometricServiceImpl(activity, activity.getString(R.string.auth_fingerprint_title))
    }

    @Provides
    public final fun provideBiometricAvailability(biometricService: BiometricService): GetAvailableBiometricTypeUseCase {
        return GetAvailableBiometricTypeUseCase(biometricService)
    }

    // DradarioHolder is the source of both the biometric auth data and PIN validation.
    @Provides
    public final fun provideBiometricAuthData(profileRepository: DradarioHolder, biometricService: BiometricService): GetBiometricAuthDataUseCase {
        return GetBiometricAuthDataUseCase(profileRepository, biometricService)
    }

    @Provides
    public final fun provideGetEncryptedPin(trackEventUseCase: TrackEventUseCase): GetEncryptedPinUseCase {
        // The string is embedded verbatim, including its \n line breaks, and a new BackupCodec is
        // built from it on each call.
        return GetEncryptedPinUseCase(BackupCodec("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA0QQNEvM6pCmTkbsJUEM1\nKm+rHIILp7K0aEU4uqdPGNSDY0r8Tfk5u9u3iRlhfVDg24YvtF62GURaPtVoIGmI\nA2jdyi8weCYyk27ViYLz8tMSee/nj7fQaoYRQevTpsOd28scqWRhwrKcDRc8rq4q\nh17EuReRpXAONABXXAWHh87HpuBk4zr8HRZbU5fPZHAknRyTR44kQjjqEyFW/I53\nS/9v9QHrg3h27KN9X5lkpm0DrPDuwB9HajJc5Wz4l+pyp/bJHIcFIvzuqoUI6+Ws\nQ8BTlvXbQfL0COBReSXezrC+mCh7HHPGPRAEGpj3j6mjx4kXEKPIxVEuhKt0hFDV\nwQIDAQAB\n"),
                trackEventUseCase)
    }

    @Provides
    public final fun provideValidatePin(profileRepository: DradarioHolder): ValidatePinUseCase {
        return ValidatePinUseCase(profileRepository)
    }
}
