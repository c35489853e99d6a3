package yearofbirth

import app.di2.AppComponent
import app.params3.UpdateProfileParamUseCase
import app.profile.interactor.UpdateUserUseCase
import app.story.UpdateStoryUseCase
import com.gartavio.womancalendar.onboarding.step.birth.mvp.YearOfBirthPresenter
import dagger.Module
import dagger.Provides

/**
 * The year-of-birth step view's presenter, from the app component's provisions. The profile
 * saver is built here from them: the app component provides none, and the screens' subcomponents
 * each provide their own.
 */
@Module
class YearOfBirthModule {

    @Provides
    fun provideSaveProfileUseCase(appComponent: AppComponent): UpdateUserUseCase = UpdateUserUseCase(
        appComponent.getPredictedCyclesService(),
        appComponent.getProfileRepository(),
        appComponent.getAnalytics(),
        UpdateStoryUseCase(appComponent.getSubscriptionService()),
        UpdateProfileParamUseCase(appComponent.getDayUseCase(), appComponent.getRouter()),
        appComponent.getProfileUseCase()
    )

    @Provides
    fun providePresenter(appComponent: AppComponent, saveProfileUseCase: UpdateUserUseCase): YearOfBirthPresenter = YearOfBirthPresenter(
        appComponent.getTrackEventUseCase(),
        appComponent.getGetProfileUseCase(),
        saveProfileUseCase
    )
}
