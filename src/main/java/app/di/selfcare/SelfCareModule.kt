/*
 * Supplies Dagger bindings for the self-care screen, which assembles SelfCarePresenter from seven
 * use cases. Most of them read KeyValueStore, GetUserUseCase or SdkSettings, and this module takes
 * those as inputs rather than building them. The guide availability check is the deepest part. It
 * depends on the availability date use case, which rests on the trial activation date, and on a
 * GiftPdfUseCase built from storage, event tracking, the user and SdkSettings. No method here is
 * scoped, so every injection builds fresh instances of the use cases created in this module.
 */
package app.di.selfcare

import app.common.KeyValueStore
import app.deeplinks.BasalTemperatureRepository
import app.display.SdkSettings
import app.payments.WeightRepository
import app.paywall2.SelfCareShownUseCase
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.GetWeightMetricSystemUseCase
import app.cards.TrialActivationDateUseCase
import app.content2.TrackEventUseCase
import app.feature.GiftPdfUseCase
import zalvotia.GetCurrentBasalTemperatureUseCase
import com.gartavio.womancalendar.selfcare.main.mvp.SelfCarePresenter
import dagger.Module
import dagger.Provides
import zenlevex.ZenleVexAvailableDateUseCase
import zenlevex.IsZenleVexAvailableUseCase
import weight.chart.ObserveWeightsUseCase

@Module
class SelfCareModule {

    /**
     * Arguments reach SelfCarePresenter positionally in the order declared here; the weight
     * argument is the ObserveWeightsUseCase from the provider below.
     */
    @Provides
    fun provideSelfCarePresenter(
        getProfileUseCase: GetUserUseCase,
        trackEventUseCase: TrackEventUseCase,
        getCurrentWeightUseCase: ObserveWeightsUseCase,
        checkMetricSystemUseCase: GetWeightMetricSystemUseCase,
        canShowSelfCarePayWallUseCase: SelfCareShownUseCase,
        getCurrentBasalTemperatureUseCase: GetCurrentBasalTemperatureUseCase,
        isGuideAvailableInSelfCareUseCase: IsZenleVexAvailableUseCase,
    ): SelfCarePresenter =
        SelfCarePresenter(
            getProfileUseCase,
            trackEventUseCase,
            getCurrentWeightUseCase,
            checkMetricSystemUseCase,
            canShowSelfCarePayWallUseCase,
            getCurrentBasalTemperatureUseCase,
            isGuideAvailableInSelfCareUseCase
        )

    @Provides
    fun provideGetCurrentWeightUseCase(weightRepository: WeightRepository) =
        ObserveWeightsUseCase(weightRepository)

    @Provides
    fun provideCheckMetricSystemUseCase(keyValueStorage: KeyValueStore) =
        GetWeightMetricSystemUseCase(keyValueStorage)

    /**
     * GetUserUseCase and SdkSettings are taken as parameters, so the component must bind them
     * elsewhere for this graph to compile.
     */
    @Provides
    fun provideCanShowSelfCarePayWallUseCase(
        keyValueStorage: KeyValueStore,
        getProfileUseCase: GetUserUseCase,
        installationService: SdkSettings,
    ) = SelfCareShownUseCase(keyValueStorage, getProfileUseCase, installationService)

    @Provides
    fun provideGetCurrentBasalTemperatureUseCase(
        basalTemperatureRepository: BasalTemperatureRepository,
    ) = GetCurrentBasalTemperatureUseCase(basalTemperatureRepository)

    /**
     * Binds GiftPdfUseCase, which the guide availability provider below receives as its third
     * argument.
     */
    @Provides
    fun provideIsZenleVexAfterTrialAvailableUseCase(
        keyValueStorage: KeyValueStore,
        trackEventUseCase: TrackEventUseCase,
        getProfileUseCase: GetUserUseCase,
        installationService: SdkSettings,
    ) = GiftPdfUseCase(keyValueStorage, trackEventUseCase, getProfileUseCase, installationService)

    @Provides
    fun provideGetZenleVexAvailableDateUseCase(
        getTrialActivatedDateUseCase: TrialActivationDateUseCase,
    ) = ZenleVexAvailableDateUseCase(getTrialActivatedDateUseCase)

    @Provides
    fun provideGetTrialActivatedDateUseCase(
        keyValueStorage: KeyValueStore,
    ) = TrialActivationDateUseCase(keyValueStorage)

    /**
     * This builds the chain TrialActivationDateUseCase, then ZenleVexAvailableDateUseCase, then
     * this use case. Changing a constructor in that chain changes what the presenter's last
     * argument needs.
     */
    @Provides
    fun provideIsGuideAvailableInSelfCareUseCase(
        getProfileUseCase: GetUserUseCase,
        getZenleVexAvailableDateUseCase: ZenleVexAvailableDateUseCase,
        isZenleVexAfterTrialAvailableUseCase: GiftPdfUseCase,
    ) = IsZenleVexAvailableUseCase(
        getProfileUseCase,
        getZenleVexAvailableDateUseCase,
        isZenleVexAfterTrialAvailableUseCase
    )
}
