/*
 * Builds the weight feature's objects by hand: each method takes its dependencies as parameters
 * and passes them straight to one constructor. Several use cases take a WeightRepository or a
 * KeyValueStore from the caller, so the caller decides whether they share one instance.
 * SaveWeightUseCase needs a ready MarkFirstWeightAddedUseCase, so that one has to be created
 * first, for example with createMarkFirstWeightAddedUseCase, and then handed in.
 */
package app.di.factory

import app.content2.TrackEventUseCase
import com.gartavio.womancalendar.weight.edit.mvp.WeightEditPresenter
import app.profile.interactor.GetWeightMetricSystemUseCase
import app.common.KeyValueStore
import symptom.streak.UpdateStreakUseCase
import app.payments.WeightRepository
import weight.chart.GetWeightUseCase
import weight.chart.MarkFirstWeightAddedUseCase
import weight.chart.ObserveWeightsUseCase
import weight.chart.RemoveWeightUseCase
import weight.chart.SaveWeightUseCase

/**
 * Holds no state, so each call returns a new instance; a caller that wants one shared use case
 * must keep the instance it gets back.
 */
class WeightModule {

    fun createCheckMetricSystemUseCase(keyValueStorage: KeyValueStore): GetWeightMetricSystemUseCase {
        return GetWeightMetricSystemUseCase(keyValueStorage)
    }

    fun createWeightEditPresenter(
        getWeightUseCase: weight2.GetWeightUseCase,
        saveWeightUseCase: weight2.SaveWeightUseCase,
        trackEventUseCase: analytics.TrackEventUseCase,
        removeWeightUseCase: weight2.RemoveWeightUseCase,
        getCurrentWeightUseCase: weight2.GetCurrentWeightUseCase,
        checkMetricSystemUseCase: app.onboarding4.GetWeightMetricSystemAction
    ): WeightEditPresenter {
        // Arguments are passed by position, so their order here must stay in step with the
        // presenter's constructor parameters.
        return WeightEditPresenter(
            getWeightUseCase,
            saveWeightUseCase,
            trackEventUseCase,
            removeWeightUseCase,
            getCurrentWeightUseCase,
            checkMetricSystemUseCase
        )
    }

    fun createSaveWeightUseCase(
        markFirstWeightAddedUseCase: MarkFirstWeightAddedUseCase,
        updateStreakUseCase: UpdateStreakUseCase,
        trackEventUseCase: TrackEventUseCase,
        weightRepository: WeightRepository
    ): SaveWeightUseCase {
        // The streak and tracking use cases are injected rather than built here, so the caller can
        // give the same instances to other consumers.
        return SaveWeightUseCase(
            markFirstWeightAddedUseCase,
            updateStreakUseCase,
            trackEventUseCase,
            weightRepository
        )
    }

    /**
     * Returns ObserveWeightsUseCase.
     */
    fun createGetCurrentWeightUseCase(weightRepository: WeightRepository): ObserveWeightsUseCase {
        // The repository passed in is the only thing the returned use case is built from.
        return ObserveWeightsUseCase(weightRepository)
    }

    fun createGetWeightUseCase(weightRepository: WeightRepository): GetWeightUseCase {
        return GetWeightUseCase(weightRepository)
    }

    fun createMarkFirstWeightAddedUseCase(keyValueStorage: KeyValueStore): MarkFirstWeightAddedUseCase {
        return MarkFirstWeightAddedUseCase(keyValueStorage)
    }

    fun createRemoveWeightUseCase(weightRepository: WeightRepository): RemoveWeightUseCase {
        return RemoveWeightUseCase(weightRepository)
    }
}
