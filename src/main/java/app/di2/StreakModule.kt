/*
 * Wires the symptom-streak flow around one StreakEventBus held in a field of this module. The bus
 * is handed out as ResultSource to StreakLifecycleTracker and to UpdateStreakUseCase.
 * UpdateStreakUseCase also gets CanShowSymptomStreakUseCase, built from KeyValueStore and
 * GetUserUseCase.
 */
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
     * The bus is created when Dagger instantiates this module and lives as long as the component
     * holding it, so unscoped ResultSource requests still share it.
     */
    private val streakEventBus = StreakEventBus()

    /**
     * One StreakEventBus per module: the app component's module serves its subcomponents too, so
     * the tracker sees the events that UpdateStreakUseCase posts.
     */
    @Provides
    fun provideStreakStorage(): ResultSource {
        return streakEventBus
    }

    /**
     * Both arguments come from this module: the shared bus and a new CanShowSymptomStreakUseCase
     * from provideCanShowStreakUseCase.
     */
    @Provides
    fun provideStreakPresenter(streakService: ResultSource, canShowStreakUseCase: CanShowSymptomStreakUseCase): UpdateStreakUseCase {
        return UpdateStreakUseCase(streakService, canShowStreakUseCase)
    }
}
