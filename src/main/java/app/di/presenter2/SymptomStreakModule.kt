/*
 * Dagger module for the symptom-streak screen: it builds a SaveSymptomStreakUseCase over the
 * key-value store, then passes it with the event tracker into SymptomStreakPresenter.
 */
package app.di.presenter2

import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import com.gartavio.womancalendar.symptom.streak.mvp.SymptomStreakPresenter
import dagger.Module
import dagger.Provides
import symptom.streak.SaveSymptomStreakUseCase

@Module
class SymptomStreakModule {

    @Provides
    fun provideSaveSymptomStreakUseCase(
        keyValueStorage: KeyValueStore,
    ): SaveSymptomStreakUseCase = SaveSymptomStreakUseCase(keyValueStorage)

    /**
     * The use case parameter is resolved through provideSaveSymptomStreakUseCase; with no scope
     * annotation, each presenter gets its own new use case instance.
     */
    @Provides
    fun provideSymptomStreakPresenter(
        trackEventUseCase: TrackEventUseCase,
        markStreakShownUseCase: SaveSymptomStreakUseCase
    ): SymptomStreakPresenter = SymptomStreakPresenter(
        trackEventUseCase,
        markStreakShownUseCase,
    )
}
