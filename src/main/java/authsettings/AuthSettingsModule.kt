/*
 * Dagger module that wires the authentication settings screen. The biometric service is built from
 * the activity, and that one binding is fed to the save-pass, change-biometric-state and
 * get-biometric-auth-data use cases, together with the shared DradarioHolder and, where needed,
 * TrackEventUseCase. The presenter is then assembled from those use cases plus the user and
 * restriction ones.
 */
package authsettings

import dagger.Module
import auth.biometric.BiometricAuthenticator as BiometricServiceImpl
import app.auth2.BiometricService
import app.content2.TrackEventUseCase
import app.dradario.DradarioHolder
import app.profile.interactor.GetUserUseCase
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.settings.auth.mvp.AuthSettingsPresenter
import com.gartavio.womancalendar.settings.auth.ui.AuthSettingsActivity
import dagger.Provides
import device.sync.ChangeBiometricStateUseCase
import device.sync.GetBiometricAuthDataUseCase
import device.sync.SavePassUseCase
import restriction.AddRestrictionActionUseCase

@Module
class AuthSettingsModule {

    /**
     * Needs the AuthSettingsActivity in the graph; the prompt title comes from its localized
     * string resource.
     */
    @Provides
    fun provideBiometricService(activity: AuthSettingsActivity): BiometricService =
        BiometricServiceImpl(activity, activity.getString(R.string.auth_fingerprint_title))

    @Provides
    fun provideSavePassUseCase(
        profileRepository: DradarioHolder,
        trackEventUseCase: TrackEventUseCase,
        biometricService: BiometricService
    ): SavePassUseCase {
        return SavePassUseCase(profileRepository, trackEventUseCase, biometricService)
    }

    /**
     * The presenter takes getBiometricAuthDataUseCase before changeBiometricStateUseCase, the
     * reverse of this parameter list, and the arguments are positional, so reordering either side
     * can swap them.
     */
    @Provides
    fun provideAuthSettingsPresenter(
        savePassUseCase: SavePassUseCase,
        getProfileUseCase: GetUserUseCase,
        changeBiometricStateUseCase: ChangeBiometricStateUseCase,
        getBiometricAuthDataUseCase: GetBiometricAuthDataUseCase,
        addRestrictionActionUseCase: AddRestrictionActionUseCase
    ) = AuthSettingsPresenter(
        savePassUseCase,
        getProfileUseCase,
        getBiometricAuthDataUseCase,
        changeBiometricStateUseCase,
        addRestrictionActionUseCase
    )

    /**
     * Shares the same biometric service and holder as SavePassUseCase, so both see the same
     * biometric state.
     */
    @Provides
    fun provideChangeBiometricStateUseCase(
        profileRepository: DradarioHolder,
        trackEventUseCase: TrackEventUseCase,
        biometricService: BiometricService
    ) = ChangeBiometricStateUseCase(
        profileRepository,
        trackEventUseCase,
        biometricService
    )

    @Provides
    fun provideGetBiometricAuthDataUseCase(
        profileRepository: DradarioHolder,
        biometricService: BiometricService
    ) = GetBiometricAuthDataUseCase(
        profileRepository,
        biometricService
    )
}
