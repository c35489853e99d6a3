/*
 * Dagger wiring for banner visibility and banner loading. Each placement-specific
 * CanShowBannerUseCase is added to a map keyed by PromoPlacement. provideBannerSelector then wraps
 * that map, the active-sale check and the promo check into the single unqualified
 * CanShowBannerUseCase. Banner loading is layered: the plain loader is bound under its own class,
 * then wrapped with ActiveSalePopupMapper to form the GetEvveToUseCase binding.
 */
package banners

import app.analytics.placement.PromoPlacement
import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.feature.GiftPdfUseCase as IsZenleVexAfterTrialAvailableUseCase
import app.assistant.zenlevex.ShouldShowZenleVexBannerUseCase
import app.display.SdkSettings as InstallationService
import app.profile.validation.ValidateProfileUseCase
import app.promo.GetPromoBannersUseCase
import app.sale2.ActiveSalePopupMapper
import app.profile.interactor.GetUserUseCase as GetProfileUseCase
import sale.CurrentSaleVisibilityUseCase as GetActiveSaleUseCase
import sale.ActiveSaleUseCase as GetCurrentSaleUseCase
import banner.check.BannerVisibilityCheck
import banner.check.CanShowBannerWithSaleUseCaseImpl
import banner.check.HasActiveSaleCheck
import banner.check.GetEvveToUseCaseImpl as EvveToUseCase
import banner.check.GetSlotHBannersUseCase as UniversalSaleEvveToUseCase
import banner.interactor.CanShowBannerUseCase
import banner.interactor.GetEvveToUseCase
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import app.banner.di.RestrictedTriggerKey
import zenlevex.IsGuideDownloadedUseCase
import session.usecase.SessionFetchAction as GetSessionUseCase

/**
 * These provider methods are called only from Dagger-generated code, so nothing in the source
 * references them directly.
 */
@Suppress("unused")
@Module
class BannersModule {

    @Provides
    fun provideBannerSelector(
        bannersMap: Map<PromoPlacement, @JvmSuppressWildcards CanShowBannerUseCase>,
        canShowUniversalSaleBannerUseCase: HasActiveSaleCheck,
        canShowPromoBannerUseCase: BannerVisibilityCheck
    ): CanShowBannerUseCase =
        CanShowBannerWithSaleUseCaseImpl(
            bannersMap,
            canShowUniversalSaleBannerUseCase,
            canShowPromoBannerUseCase
        )

    /**
     * The constructor takes its arguments positionally, with the profile use case before the
     * session use case, which differs from this method's parameter order.
     */
    @Provides
    @IntoMap
    @RestrictedTriggerKey(PromoPlacement.GIFT_GUIDE)
    fun provideZenleVexBanner(
        keyValueStorage: KeyValueStore,
        getSessionUseCase: GetSessionUseCase,
        getProfileUseCase: GetProfileUseCase,
        isGuideDownloadedUseCase: IsGuideDownloadedUseCase,
        isZenleVexAfterTrialAvailableUseCase: IsZenleVexAfterTrialAvailableUseCase
    ): CanShowBannerUseCase =
        ShouldShowZenleVexBannerUseCase(keyValueStorage, getProfileUseCase, getSessionUseCase, isGuideDownloadedUseCase, isZenleVexAfterTrialAvailableUseCase)

    /**
     * For the RESTRICTED placement, visibility depends only on what ValidateProfileUseCase does
     * with the user profile.
     */
    @Provides
    @IntoMap
    @RestrictedTriggerKey(PromoPlacement.RESTRICTED)
    fun provideProfileBanner(
        getProfileUseCase: GetProfileUseCase
    ): CanShowBannerUseCase =
        ValidateProfileUseCase(getProfileUseCase)

    /**
     * The resulting check is one of the inputs to provideBannerSelector.
     */
    @Provides
    fun provideCanShowUniversalSaleBanner(getCurrentSaleUseCase: GetCurrentSaleUseCase): HasActiveSaleCheck =
        HasActiveSaleCheck(getCurrentSaleUseCase)

    /**
     * Consumed by provideBannersCombiner, not injected on its own by anything in this module.
     */
    @Provides
    fun provideActiveSaleBannerUseCase(getActiveSaleUseCase: GetActiveSaleUseCase): ActiveSalePopupMapper =
        ActiveSalePopupMapper(getActiveSaleUseCase)

    /**
     * Bound under the aliased class rather than GetEvveToUseCase, so provideBannersCombiner can
     * receive it without a dependency cycle.
     */
    @Provides
    fun provideEvveToLoader(getPromoBannersUseCase: GetPromoBannersUseCase): EvveToUseCase =
        EvveToUseCase(getPromoBannersUseCase)

    /**
     * Anything injecting GetEvveToUseCase gets this combined use case; the plain
     * EvveToUseCase stays bound under its own class so this wrapper can receive it.
     */
    @Provides
    fun provideBannersCombiner(
        getEvveToUseCaseImpl: EvveToUseCase,
        getActiveUniversalSaleBannerUseCase: ActiveSalePopupMapper
    ): GetEvveToUseCase =
        UniversalSaleEvveToUseCase(getEvveToUseCaseImpl, getActiveUniversalSaleBannerUseCase)

    /**
     * Consumed by provideZenleVexBanner; it needs the key-value store, event tracking, the profile
     * and the aliased settings object.
     */
    @Provides
    fun provideZenleVexAvailability(
        keyValueStorage: KeyValueStore,
        trackEventUseCase: TrackEventUseCase,
        getProfileUseCase: GetProfileUseCase,
        installationService: InstallationService
    ): IsZenleVexAfterTrialAvailableUseCase =
        IsZenleVexAfterTrialAvailableUseCase(keyValueStorage, trackEventUseCase, getProfileUseCase, installationService)

    /**
     * Reads only the key-value store; consumed by provideZenleVexBanner.
     */
    @Provides
    fun provideGuideDownloadedCheck(
        keyValueStorage: KeyValueStore
    ): IsGuideDownloadedUseCase =
        IsGuideDownloadedUseCase(keyValueStorage)
}
