/*
 * Dagger module whose providers carry no scope, so each injection builds new use cases; the save
 * use case gets its mark-first-weight dependency from the provider in this same module.
 */
package app.onboarding.weightheight

import analytics.SetParamsTask
import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.params3.UpdateContraceptiveParamUseCase
import app.payments.WeightRepository
import app.profile.interactor.SaveWeightMetricSystemUseCase
import dagger.Module
import dagger.Provides
import symptom.streak.UpdateStreakUseCase
import weight.chart.LoadLastWeightUseCase
import weight.chart.MarkFirstWeightAddedUseCase
import weight.chart.SaveWeightKtxUseCase

/**
 * Use cases of the weight and height onboarding step: the last stored weight is read and the
 * entered one saved through the weight repository.
 */
@Module
class AddWeightAndHeightModule {

    @Provides
    fun provideLoadLastWeightUseCase(weightRepository: WeightRepository): LoadLastWeightUseCase {
        return LoadLastWeightUseCase(weightRepository)
    }

    @Provides
    fun provideMarkFirstWeightAddedUseCase(keyValueStorage: KeyValueStore): MarkFirstWeightAddedUseCase {
        return MarkFirstWeightAddedUseCase(keyValueStorage)
    }

    /**
     * Dagger fills the fourth parameter by calling provideMarkFirstWeightAddedUseCase above, so a
     * new instance is built for each save use case.
     */
    @Provides
    fun provideSaveWeightKtxUseCase(
        trackEventUseCase: TrackEventUseCase,
        weightRepository: WeightRepository,
        updateStreakUseCase: UpdateStreakUseCase,
        markFirstWeightAddedUseCase: MarkFirstWeightAddedUseCase,
    ): SaveWeightKtxUseCase {
        // Arguments go in the order of SaveWeightKtxUseCase's constructor.
        return SaveWeightKtxUseCase(trackEventUseCase, weightRepository, updateStreakUseCase, markFirstWeightAddedUseCase)
    }

    @Provides
    fun provideSaveWeightMetricSystemUseCase(keyValueStorage: KeyValueStore): SaveWeightMetricSystemUseCase {
        return SaveWeightMetricSystemUseCase(keyValueStorage)
    }

    /**
     * SetParamsTask, like WeightRepository, KeyValueStore, TrackEventUseCase and
     * UpdateStreakUseCase, must be bound in the component that installs this module, or the graph
     * fails to compile.
     */
    @Provides
    fun provideUpdateContraceptiveParamUseCase(setParamsTask: SetParamsTask): UpdateContraceptiveParamUseCase {
        return UpdateContraceptiveParamUseCase(setParamsTask)
    }
}
