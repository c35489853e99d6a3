package goaldi

import app.di2.AppComponent
import app.params3.UpdateProfileParamUseCase
import app.profile.interactor.UpdateUserUseCase
import app.story.UpdateStoryUseCase
import com.gartavio.womancalendar.onboarding.step.goal.mvp.GoalPresenter
import dagger.Module
import dagger.Provides

/**
 * The goal step view's presenter, from the app component's provisions. The profile saver is built
 * here from them, as lastcycledi.LastCycleDateModule builds it.
 */
@Module
class GoalModule {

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
    fun providePresenter(appComponent: AppComponent, saveProfileUseCase: UpdateUserUseCase): GoalPresenter = GoalPresenter(
        appComponent.getGetProfileUseCase(),
        appComponent.getTrackEventUseCase(),
        saveProfileUseCase
    )
}
