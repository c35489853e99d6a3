/*
 * Dagger module wiring the weight edit screen. The presenter takes five use cases plus the
 * metric-system action. Four of those use cases are built here over WeightRepository, and two
 * further objects are built over the key-value Storage. None of these methods is scoped, so each
 * injection builds fresh instances. TrackEventUseCase is supplied from elsewhere in the graph.
 */
package app.weight.di

import app.onboarding4.GetWeightMetricSystemAction
import analytics.TrackEventUseCase
import com.gartavio.womancalendar.weight.edit.mvp.WeightEditPresenter
import dagger.Module
import dagger.Provides
import storage.Storage
import weight.WeightRepository
import weight2.GetCurrentWeightUseCase
import weight2.GetWeightUseCase
import weight2.MarkFirstWeightAddedUseCase
import weight2.RemoveWeightUseCase
import weight2.SaveWeightUseCase

@Module
class WeightEditModule {

    /**
     * Arguments are positional, so their order must match WeightEditPresenter's constructor; the
     * metric-system action arrives as checkMetricSystemUseCase.
     */
    @Provides
    fun provideWeightEditPresenter(
        getWeightUseCase: GetWeightUseCase,
        saveWeightUseCase: SaveWeightUseCase,
        trackEventUseCase: TrackEventUseCase,
        removeWeightUseCase: RemoveWeightUseCase,
        getCurrentWeightUseCase: GetCurrentWeightUseCase,
        checkMetricSystemUseCase: GetWeightMetricSystemAction,
    ): WeightEditPresenter {
        return WeightEditPresenter(
            getWeightUseCase,
            saveWeightUseCase,
            trackEventUseCase,
            removeWeightUseCase,
            getCurrentWeightUseCase,
            checkMetricSystemUseCase
        )
    }

    /**
     * SaveWeightUseCase needs MarkFirstWeightAddedUseCase, provided below from Storage, so this
     * binding requires both the repository and Storage in the graph.
     */
    @Provides
    fun provideSaveWeightUseCase(
        markFirstWeightAddedUseCase: MarkFirstWeightAddedUseCase,
        trackEventUseCase: TrackEventUseCase,
        weightRepository: WeightRepository
    ): SaveWeightUseCase {
        return SaveWeightUseCase(
            markFirstWeightAddedUseCase,
            trackEventUseCase,
            weightRepository
        )
    }

    @Provides
    fun provideGetWeightUseCase(weightRepository: WeightRepository): GetWeightUseCase {
        return GetWeightUseCase(weightRepository)
    }

    @Provides
    fun provideRemoveWeightUseCase(weightRepository: WeightRepository): RemoveWeightUseCase {
        return RemoveWeightUseCase(weightRepository)
    }

    @Provides
    fun provideGetCurrentWeightUseCase(weightRepository: WeightRepository): GetCurrentWeightUseCase {
        return GetCurrentWeightUseCase(weightRepository)
    }

    @Provides
    fun provideCheckMetricSystemUseCase(
        keyValueStorage: Storage
    ): GetWeightMetricSystemAction {
        return GetWeightMetricSystemAction(keyValueStorage)
    }


    /**
     * Feeds provideSaveWeightUseCase above rather than the presenter directly.
     */
    @Provides
    fun provideMarkFirstWeightAddedUseCase(
        keyValueStorage: Storage
    ): MarkFirstWeightAddedUseCase {
        return MarkFirstWeightAddedUseCase(keyValueStorage)
    }
}
