/*
 * Dagger module that builds SelfCareV2InstrumentsPresenter. The basal temperature, weight and
 * metric-system lookups are built here from their repository or key-value Storage.
 * GetProfileUseCase and TrackEventUseCase must come from elsewhere in the graph. Each provider is
 * unscoped, so every injection creates new instances.
 */
package app.di.selfcare3

import analytics.TrackEventUseCase
import app.deeplinks.BasalTemperatureRepository
import app.payments.WeightRepository
import app.onboarding4.GetProfileUseCase
import app.onboarding4.GetWeightMetricSystemAction
import zalvotia.GetCurrentBasalTemperatureUseCase
import com.gartavio.womancalendar.selfcare.v2.instruments.mvp.SelfCareV2InstrumentsPresenter
import dagger.Module
import dagger.Provides
import storage.Storage
import weight.chart.LoadLastWeightUseCase

@Module
class SelfCareModule {

    @Provides
    fun provideGetCurrentBasalTemperatureUseCase(
        basalTemperatureRepository: BasalTemperatureRepository,
    ): GetCurrentBasalTemperatureUseCase =
        GetCurrentBasalTemperatureUseCase(basalTemperatureRepository)

    @Provides
    fun provideCheckMetricSystemUseCase(keyValueStorage: Storage): GetWeightMetricSystemAction =
        GetWeightMetricSystemAction(keyValueStorage)

    @Provides
    fun provideGetCurrentWeightUseCase(weightRepository: WeightRepository): LoadLastWeightUseCase =
        LoadLastWeightUseCase(weightRepository)

    /**
     * The constructor takes its arguments by position, so this order has to stay in step with
     * SelfCareV2InstrumentsPresenter's parameter list.
     */
    @Provides
    fun provideSelfCareV2InstrumentsPresenter(
        getProfileUseCase: GetProfileUseCase,
        trackEventUseCase: TrackEventUseCase,
        getCurrentWeightUseCase: LoadLastWeightUseCase,
        checkMetricSystemUseCase: GetWeightMetricSystemAction,
        getCurrentBasalTemperatureUseCase: GetCurrentBasalTemperatureUseCase,
    ): SelfCareV2InstrumentsPresenter =
        SelfCareV2InstrumentsPresenter(
            getProfileUseCase,
            trackEventUseCase,
            getCurrentWeightUseCase,
            checkMetricSystemUseCase,
            getCurrentBasalTemperatureUseCase,
        )
}
