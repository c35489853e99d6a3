/*
 * Dagger module that wires banner visibility checks. It builds a rate-banner check from a
 * key-value store, SDK settings and a restriction setter. It builds a combined check from a
 * placement-keyed map of checks plus a promo visibility check. It also adapts the promo-banner use
 * case into a GetEvveToUseCase.
 */
package app.di.component

import app.analytics.placement.RatePlacement
import app.common.KeyValueStore
import app.display.SdkSettings
import app.promo.GetPromoBannersUseCase
import app.ralsanor.RateBannerRestrictionCheckUseCase
import app.ralsanor.SetRateRestrictionsUseCase
import banner.check.BannerVisibilityCheck
import banner.check.CanShowBannerUseCaseImpl
import banner.check.GetEvveToUseCaseImpl as EvveToUseCase
import banner.interactor.CanShowBannerUseCase
import banner.interactor.GetEvveToUseCase
import dagger.Module
import dagger.Provides

@Module
class PromoBannerModule {

    @Provides
    fun provideBannerCollection(
        bannersMap: Map<RatePlacement, @JvmSuppressWildcards CanShowBannerUseCase>,
        canShowPromoBannerUseCase: BannerVisibilityCheck
    ): CanShowBannerUseCase {
        return CanShowBannerUseCaseImpl(bannersMap, canShowPromoBannerUseCase)
    }

    @Provides
    fun provideRateBanner(
        keyValueStorage: KeyValueStore,
        installationService: SdkSettings,
        setRateRestrictionsUseCase: SetRateRestrictionsUseCase
    ): CanShowBannerUseCase {
        return RateBannerRestrictionCheckUseCase(
            keyValueStorage,
            installationService,
            setRateRestrictionsUseCase
        )
    }

    @Provides
    fun providePromoBannersProvider(
        getPromoBannersUseCase: GetPromoBannersUseCase,
    ): GetEvveToUseCase {
        return EvveToUseCase(getPromoBannersUseCase)
    }

    /**
     * No provider here is scoped, so each injection builds a fresh instance; this setter takes the
     * same store and settings types as the rate check.
     */
    @Provides
    fun provideSetRateRestrictionsUseCase(
        keyValueStorage: KeyValueStore,
        installationService: SdkSettings
    ) = SetRateRestrictionsUseCase(
        keyValueStorage,
        installationService
    )
}
