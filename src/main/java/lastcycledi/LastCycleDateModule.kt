package lastcycledi

import app.di2.AppComponent
import app.params3.UpdateProfileParamUseCase
import app.profile.interactor.UpdateUserUseCase
import app.story.UpdateStoryUseCase
import com.gartavio.womancalendar.onboarding.step.lastcycle.mvp.LastCycleDatePresenter
import dagger.Module
import dagger.Provides

/**
 * The last-cycle-date step view's presenter, from the app component's provisions. The profile
 * saver is built here from them: the app component provides none, and the screens' subcomponents
 * each provide their own.
 */
@Module
class LastCycleDateModule {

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
    fun providePresenter(appComponent: AppComponent, saveProfileUseCase: UpdateUserUseCase): LastCycleDatePresenter = LastCycleDatePresenter(
        appComponent.getTrackEventUseCase(),
        appComponent.getGetProfileUseCase(),
        saveProfileUseCase
    )
}
