/*
 * A Dagger module that builds WelvaRixPresenter from a freedom-data registration use case and an
 * event tracker. The registration use case comes from the second provider, which combines
 * product-params updating, a DataRegistrar and profile read and update use cases.
 */
package app.welvarix

import analytics.TrackEventUseCase
import app.onboarding3.DataRegistrar
import app.onboarding4.GetProfileUseCase
import briravik.RegisterFreedomDataUseCase
import country.params.UpdateProductParamsUseCase
import app.profile.interactor.UpdateUserUseCase
import com.gartavio.womancalendar.onboarding.app.step.coregestrationCampaign.freedom.mvp.WelvaRixPresenter
import dagger.Module
import dagger.Provides

@Module
class WelvaRixModule {
    @Provides
    fun provideWelvaRixPresenter(
        registerFreedomDataUseCase: RegisterFreedomDataUseCase,
        trackEventUseCase: TrackEventUseCase
    ): WelvaRixPresenter {
        return WelvaRixPresenter(
            registerFreedomDataUseCase,
            trackEventUseCase
        )
    }

    /**
     * The DataRegistrar is passed in under the name briravikService. Arguments are positional, so
     * their order must match the use case's constructor.
     */
    @Provides
    fun provideRegisterFreedomDataUseCase(
        updateProductParamsUseCase: UpdateProductParamsUseCase,
        briravikService: DataRegistrar,
        saveProfileUseCase: UpdateUserUseCase,
        getProfileUseCase: GetProfileUseCase
    ): RegisterFreedomDataUseCase {
        return RegisterFreedomDataUseCase(
            updateProductParamsUseCase,
            briravikService,
            saveProfileUseCase,
            getProfileUseCase
        )
    }
}
