/*
 * The Dagger bindings form a chain: the BiometricService built from the setup fragment and the
 * application feeds SavePassUseCase, and SavePassUseCase is the presenter's only dependency.
 */
package app.pin.setup

import android.app.Application
import app.auth2.BiometricService
import app.content2.TrackEventUseCase
import app.dradario.DradarioHolder
import auth.biometric.BiometricAuthenticator
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.pin.setup.mvp.PinSetupPresenter
import com.gartavio.womancalendar.pin.setup.ui.PinSetupFragment
import dagger.Module
import dagger.Provides
import device.sync.SavePassUseCase

/**
 * PIN setup's graph: the presenter saves the PIN through SavePassUseCase; a biometric prompt, if
 * any, is hosted by the setup fragment itself.
 */
@Module
class PinSetupModule {

    /**
     * The prompt's title is read from the application's resources each time this is provided.
     */
    @Provides
    fun provideInteractor(fragment: PinSetupFragment, application: Application): BiometricService =
        BiometricAuthenticator(fragment, application, application.getString(R.string.auth_fingerprint_title))

    @Provides
    fun provideController(
        profileRepository: DradarioHolder,
        trackEventUseCase: TrackEventUseCase,
        biometricService: BiometricService
    ): SavePassUseCase = SavePassUseCase(profileRepository, trackEventUseCase, biometricService)

    /**
     * There is no scope annotation, so each injection builds a new presenter.
     */
    @Provides
    fun providePresenter(savePassUseCase: SavePassUseCase): PinSetupPresenter = PinSetupPresenter(savePassUseCase)
}
