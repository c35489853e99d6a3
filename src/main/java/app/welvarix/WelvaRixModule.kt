package app.welvarix

import app.content2.TrackEventUseCase
import app.onboarding3.DataRegistrar
import app.onboarding4.RegisterFreedomDataUseCase
import app.params3.UpdateProfileParamUseCase
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.UpdateUserUseCase
import com.gartavio.womancalendar.onboarding.app.step.coregestrationCampaign.freedom.mvp.WelvaRixPresenter

/**
 * Each call builds a fresh presenter and use case. Nothing is cached.
 */
class WelvaRixModule {
    fun provideWelvaRixPresenter(
        registerFreedomDataUseCase: RegisterFreedomDataUseCase,
        trackEventUseCase: TrackEventUseCase
    ): WelvaRixPresenter {
        return WelvaRixPresenter(
            registerFreedomDataUseCase,
            trackEventUseCase
        )
    }

    fun provideRegisterFreedomDataUseCase(
        updateProductParamsUseCase: UpdateProfileParamUseCase,
        briravikService: DataRegistrar,
        saveProfileUseCase: UpdateUserUseCase,
        getProfileUseCase: GetUserUseCase
    ): RegisterFreedomDataUseCase {
        // Arguments are passed by position, so this order must match the
        // RegisterFreedomDataUseCase constructor.
        return RegisterFreedomDataUseCase(
            updateProductParamsUseCase,
            briravikService,
            saveProfileUseCase,
            getProfileUseCase
        )
    }
}
