package app.di2

import app.common.KeyValueStore
import app.profile.interactor.GetUserUseCase
import app.result.ResultSource
import app.streak.StreakEventBus
import app.streak.StreakLifecycleTracker
import symptom.streak.CanShowSymptomStreakUseCase
import symptom.streak.UpdateStreakUseCase

class StreakModule {

    fun provideCanShowStreakUseCase(keyValueStorage: KeyValueStore, getProfileUseCase: GetUserUseCase): CanShowSymptomStreakUseCase {
        return CanShowSymptomStreakUseCase(keyValueStorage, getProfileUseCase)
    }

    fun provideStreakUseCase(streakService: ResultSource): StreakLifecycleTracker {
        return StreakLifecycleTracker(streakService)
    }

    /**
     * Each call makes a new StreakEventBus. The tracker and UpdateStreakUseCase see the same
     * events only if both receive the same ResultSource instance.
     */
    fun provideStreakStorage(): ResultSource {
        return StreakEventBus()
    }

    fun provideStreakPresenter(streakService: ResultSource, canShowStreakUseCase: CanShowSymptomStreakUseCase): UpdateStreakUseCase {
        return UpdateStreakUseCase(streakService, canShowStreakUseCase)
    }
}
