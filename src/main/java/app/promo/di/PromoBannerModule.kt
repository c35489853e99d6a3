/*
 * Builds banner use cases: a combined banner check over trigger-keyed banners plus a promo
 * eligibility check, a notification-permission banner check, the permission use case that check
 * takes, and an adapter exposing promo banners as GetEvveToUseCase.
 */
package app.promo.di

import analytics.TrackEventUseCase
import app.paywall2.NotificationsTrigger
import banner.interactor.CanShowBannerUseCase
import banner.interactor.GetEvveToUseCase
import notification.NotificationChecker
import notification.permission.GetNotificationPermissionsUseCase
import notification.permission.ShouldShowPermissionBannerUseCase
import app.promo.GetPromoBannersUseCase
import banner.check.BannerVisibilityCheck as BannerEligibility
import banner.check.CanShowBannerUseCaseImpl as BannersByTypeProvider
import banner.check.GetEvveToUseCaseImpl as PromoBannerLoader
import storage.Storage

class PromoBannerModule {

    fun provideBannerPresenter(
        bannersMap: Map<NotificationsTrigger, @JvmSuppressWildcards CanShowBannerUseCase>,
        canShowPromoBannerUseCase: BannerEligibility,
    ): CanShowBannerUseCase = BannersByTypeProvider(
        localBanners = bannersMap,
        canShowPromoBannerUseCase = canShowPromoBannerUseCase,
    )

    /**
     * Combines the permission checker with the permission use case, which
     * provideNotificationPermissionsUseCase can create.
     */
    fun provideNotificationPermissionBanner(
        permissionService: NotificationChecker,
        getNotificationPermissionsUseCase: GetNotificationPermissionsUseCase,
    ): CanShowBannerUseCase = ShouldShowPermissionBannerUseCase(
        permissionService = permissionService,
        getNotificationPermissionsUseCase = getNotificationPermissionsUseCase,
    )

    /**
     * Needs a NotificationChecker, like provideNotificationPermissionBanner, plus event tracking
     * and key-value storage.
     */
    fun provideNotificationPermissionsUseCase(
        permissionService: NotificationChecker,
        trackEventUseCase: TrackEventUseCase,
        keyValueStorage: Storage,
    ): GetNotificationPermissionsUseCase = GetNotificationPermissionsUseCase(
        permissionService = permissionService,
        trackEventUseCase = trackEventUseCase,
        keyValueStorage = keyValueStorage,
    )

    /**
     * Adapts GetPromoBannersUseCase to the GetEvveToUseCase type through PromoBannerLoader.
     */
    fun providePromoBannersUseCase(
        getPromoBannersUseCase: GetPromoBannersUseCase,
    ): GetEvveToUseCase = PromoBannerLoader(getPromoBannersUseCase)
}
