package app.di2

import dagger.Module
import dagger.Provides
import app.common.KeyValueStore
import app.profile.interactor.GetUserUseCase
import app.result.ResultSource
import app.streak.StreakEventBus
import app.streak.StreakLifecycleTracker
import symptom.streak.CanShowSymptomStreakUseCase
import symptom.streak.UpdateStreakUseCase

@Module
class StreakModule {

    @Provides
    fun provideCanShowStreakUseCase(keyValueStorage: KeyValueStore, getProfileUseCase: GetUserUseCase): CanShowSymptomStreakUseCase {
        return CanShowSymptomStreakUseCase(keyValueStorage, getProfileUseCase)
    }

    @Provides
    fun provideStreakUseCase(streakService: ResultSource): StreakLifecycleTracker {
        return StreakLifecycleTracker(streakService)
    }

    /**
     * Each call makes a new StreakEventBus. The tracker and UpdateStreakUseCase see the same
     * events only if both receive the same ResultSource instance.
     */
    @Provides
    fun provideStreakStorage(): ResultSource {
        return StreakEventBus()
    }

    @Provides
    fun provideStreakPresenter(streakService: ResultSource, canShowStreakUseCase: CanShowSymptomStreakUseCase): UpdateStreakUseCase {
        return UpdateStreakUseCase(streakService, canShowStreakUseCase)
    }
}
