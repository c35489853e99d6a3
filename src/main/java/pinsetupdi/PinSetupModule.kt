package pinsetupdi

import app.di2.AppComponent
import com.gartavio.womancalendar.onboarding.step.pin.mvp.PinSetupRequestPresenter
import dagger.Module
import dagger.Provides
import password.CanChangePasswordCTAUseCase

/**
 * The PIN setup request step view's presenter, from the app component's provisions.
 */
@Module
class PinSetupModule {

    @Provides
    fun providePresenter(appComponent: AppComponent): PinSetupRequestPresenter = PinSetupRequestPresenter(
        appComponent.getTrackEventUseCase(),
        CanChangePasswordCTAUseCase(appComponent.getProfileRepository())
    )
}
