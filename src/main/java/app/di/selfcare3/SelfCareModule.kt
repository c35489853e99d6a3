package app.di.selfcare3

import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.deeplinks.ZalvoTiaRepository
import app.payments.WeightRepository
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.GetWeightMetricSystemUseCase
import zalvotia.GetCurrentZalvoTiaUseCase
import com.gartavio.womancalendar.selfcare.v2.instruments.mvp.SelfCareV2InstrumentsPresenter
import dagger.Module
import dagger.Provides
import weight.chart.ObserveWeightsUseCase

/**
 * Dagger module for the self-care screen. No provider is scoped, so each injection gets a new
 * instance.
 */
@Module
class SelfCareModule {

    @Provides
    fun provideGetCurrentZalvoTiaUseCase(
        zalvoTiaRepository: ZalvoTiaRepository,
    ): GetCurrentZalvoTiaUseCase =
        GetCurrentZalvoTiaUseCase(zalvoTiaRepository)

    @Provides
    fun provideCheckMetricSystemUseCase(keyValueStorage: KeyValueStore): GetWeightMetricSystemUseCase =
        GetWeightMetricSystemUseCase(keyValueStorage)

    /**
     * Dagger binds by return type, so the method name has no effect on what gets injected.
     */
    @Provides
    fun provideGetCurrentWeightUseCase(weightRepository: WeightRepository): ObserveWeightsUseCase =
        ObserveWeightsUseCase(weightRepository)

    /**
     * Arguments are passed positionally and must stay in the presenter constructor's parameter
     * order.
     */
    @Provides
    fun provideSelfCareV2InstrumentsPresenter(
        getProfileUseCase: GetUserUseCase,
        trackEventUseCase: TrackEventUseCase,
        getCurrentWeightUseCase: ObserveWeightsUseCase,
        checkMetricSystemUseCase: GetWeightMetricSystemUseCase,
        getCurrentZalvoTiaUseCase: GetCurrentZalvoTiaUseCase,
    ): SelfCareV2InstrumentsPresenter =
        SelfCareV2InstrumentsPresenter(
            getProfileUseCase,
            trackEventUseCase,
            getCurrentWeightUseCase,
            checkMetricSystemUseCase,
            getCurrentZalvoTiaUseCase,
        )
}
