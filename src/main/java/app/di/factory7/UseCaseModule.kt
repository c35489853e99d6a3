/*
 * Builds the banner-eligibility graph for Dagger. Each placement-specific CanShowBannerUseCase
 * goes into a Map keyed by PaywallPlacement through @IntoMap, and providePromoCanShowBanner wraps
 * that map together with BannerVisibilityCheck into the single plain CanShowBannerUseCase. The
 * other providers build the eligibility checks that those banners wrap, mostly from KeyValueStore,
 * GetUserUseCase and SdkSettings. GetNewBannerByPriorityUseCase and GetActualBannerUseCase both
 * take that combined CanShowBannerUseCase, and the latter also takes BannerCache. No provider has
 * a scope annotation, so Dagger calls it again for each injection, and the module itself holds no
 * state.
 */
package app.di.factory7

import app.analytics.placement.PaywallPlacement
import app.analytics2.TagRepository
import app.banner.CanShowAnniversaryPayWallBanner
import app.banner.CanShowAssistantPcosBanner
import app.banner.CanShowBackupPromoBanner
import app.banner.CanShowCancelledTrialOfferBanner
import app.banner.CanShowDailyTaskForConceptionBanner
import app.banner.CanShowEvbeLiaBanner
import app.banner.CanShowHowDidYouHearAboutUsBanner
import app.banner.CanShowNotificationPermissionBanner
import app.banner.CanShowPeriodLateBanner
import app.banner.CanShowPersonalOfferBanner
import app.banner.CanShowQuestionSymptomsBanner
import app.banner.CanShowRenewPayWallBanner
import app.banner.CanShowTrialPayWallBanner
import app.billing2.PurchaseStore
import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.cycle4.CanShowPeriodLateQuestionUseCase
import app.cycle4.FindDayOfCycleUseCase
import app.deeplinks.BasalTemperatureRepository
import app.display.SdkSettings
import app.feature.DisabledFeatureUseCase
import app.installation.CountryCodeProvider
import app.notes.interactor.GetAllNotesCountForDayUseCase
import app.notification.NotificationPermissions
import app.notifications.TextNoteRepository
import app.offer.GetEvbeLiaUseCase
import app.offer.GetPersonalOfferUseCase
import app.offer.GetTrialCancelledOfferUseCase
import app.offer.EvbeLiaAvailable
import app.offer.PersonalOfferAvailable
import app.offer.RenewSaleActiveCheck
import app.offer.ShouldShowAnniversaryPayWall
import app.offer.TrialCancelledOfferAvailable
import app.paywall2.ProfileBasedRatingUseCase
import app.payments.WeightRepository
import app.permission2.CanAskNotificationPermissionUseCase
import app.permission2.GetNotificationPermissionsUseCase
import app.profile.interactor.GetDaysSinceProfileUseCase
import app.profile.interactor.GetInstallationDaysDiffUseCase
import app.profile.interactor.GetUserUseCase
import app.promo.GetPromoBannersUseCase
import app.conception3.DailyTaskForConceptionEligibilityUseCase
import selfcare.solritia.BackupPromoEligibility
import banner.cache.BannerCache
import banner.check.BannerVisibilityCheck
import banner.check.CanShowBannerUseCaseImpl
import banner.check.GetEvveToUseCaseImpl as EvveToUseCase
import banner.interactor.CanShowBannerUseCase
import banner.interactor.GetActualBannerUseCase
import banner.interactor.GetNewBannerByPriorityUseCase
import banner.interactor.GetEvveToUseCase
import purchase.filter.NonPriroTecFilter
import questions.symptoms.CanShowQuestionSymptomsUseCase
import session3.IsRenewSaleShownUseCase
import anniversary.GetAnniversarySaleUseCase
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

/**
 * Has no fields and no constructor arguments, so Dagger can create the module itself; every input
 * arrives as a provider parameter and is matched by type, not by parameter name.
 */
@Module
class UseCaseModule {

    /**
     * Passes the tag, weight, text-note and basal-temperature repositories into
     * GetAllNotesCountForDayUseCase; in this module its only consumer is
     * provideCanShowQuestionSymptoms.
     */
    @Provides
    fun provideGetAllNotesCountForDayUseCase(
        tagRepository: TagRepository,
        weightRepository: WeightRepository,
        textNoteRepository: TextNoteRepository,
        basalTemperatureRepository: BasalTemperatureRepository,
    ): GetAllNotesCountForDayUseCase {
        return GetAllNotesCountForDayUseCase(
            tagRepository = tagRepository,
            weightRepository = weightRepository,
            textNoteRepository = textNoteRepository,
            basalTemperatureRepository = basalTemperatureRepository
        )
    }

    /**
     * Dagger keys this binding on the return type GetInstallationDaysDiffUseCase, not on the
     * method name; provideAssistantPcosCanShowBanner receives it under the parameter name
     * getLaunchCountAfterBoardingCompletedUseCase.
     */
    @Provides
    fun provideGetLaunchCountAfterBoardingCompletedUseCase(
        getProfileUseCase: GetUserUseCase,
        installationService: SdkSettings,
    ): GetInstallationDaysDiffUseCase {
        return GetInstallationDaysDiffUseCase(
            getProfileUseCase = getProfileUseCase,
            installationService = installationService
        )
    }

    fun provideGetNewBannerByPriorityUseCase(
        getEvveToUseCase: GetEvveToUseCase,
        canShowBannerUseCase: CanShowBannerUseCase
    ): GetNewBannerByPriorityUseCase {
        return GetNewBannerByPriorityUseCase(
            getEvveToUseCase = getEvveToUseCase,
            canShowBannerUseCase = canShowBannerUseCase
        )
    }

    /**
     * This starts the notification chain: GetNotificationPermissionsUseCase feeds
     * CanAskNotificationPermissionUseCase, which CanShowNotificationPermissionBanner then wraps
     * under NOTIFICATIONS_PERMISSIONS.
     */
    @Provides
    fun provideGetNotificationPermissionsUseCase(
        permissionService: NotificationPermissions,
        trackEventUseCase: TrackEventUseCase
    ): GetNotificationPermissionsUseCase {
        return GetNotificationPermissionsUseCase(
            permissionService = permissionService,
            trackEventUseCase = trackEventUseCase
        )
    }

    /**
     * Binds the GetEvveToUseCase interface to EvveToUseCase, so consumers depend only on
     * the interface.
     */
    @Provides
    fun provideGetEvveToUseCase(
        getPromoBannersUseCase: GetPromoBannersUseCase
    ): GetEvveToUseCase {
        // EvveToUseCase is the import alias for banner.check.GetEvveToUseCaseImpl, so this
        // constructs that implementation with GetPromoBannersUseCase as its only argument.
        return EvveToUseCase(getPromoBannersUseCase)
    }

    /**
     * Returns NonPriroTecFilter built on PurchaseStore. provideAssistantPcosCanShowBanner receives
     * this object under the name isAssistantPCOSAvailableUseCase.
     */
    @Provides
    fun provideIsAssistantPCOSAvailableUseCase(
        purchaseStore: PurchaseStore
    ): NonPriroTecFilter {
        return NonPriroTecFilter(purchaseStore)
    }

    @Provides
    fun provideCanAskNotificationPermissionUseCase(
        keyValueStorage: KeyValueStore,
        getNotificationPermissionsUseCase: GetNotificationPermissionsUseCase
    ): CanAskNotificationPermissionUseCase {
        return CanAskNotificationPermissionUseCase(
            keyValueStorage = keyValueStorage,
            getNotificationPermissionsUseCase = getNotificationPermissionsUseCase
        )
    }

    /**
     * Combines the current anniversary sale, the user profile and KeyValueStore;
     * provideAnniversaryCanShowBanner then wraps the result under ANNIVERSARY_PAY_WALL.
     */
    @Provides
    fun provideCanShowAnniversaryPayWallUseCase(
        getCurrentAnniversarySaleUseCase: GetAnniversarySaleUseCase,
        getProfileUseCase: GetUserUseCase,
        keyValueStorage: KeyValueStore
    ): ShouldShowAnniversaryPayWall {
        return ShouldShowAnniversaryPayWall(
            getCurrentAnniversarySaleUseCase = getCurrentAnniversarySaleUseCase,
            getProfileUseCase = getProfileUseCase,
            keyValueStorage = keyValueStorage
        )
    }

    @Provides
    @IntoMap
    @PaywallPlacementKey(PaywallPlacement.ANNIVERSARY_PAY_WALL)
    fun provideAnniversaryCanShowBanner(
        canShowAnniversaryPayWallUseCase: ShouldShowAnniversaryPayWall,
    ): CanShowBannerUseCase {
        return CanShowAnniversaryPayWallBanner(canShowAnniversaryPayWallUseCase)
    }

    /**
     * Built directly, like the country-code banner, from storage, NonPriroTecFilter and
     * GetInstallationDaysDiffUseCase.
     */
    @Provides
    @IntoMap
    @PaywallPlacementKey(PaywallPlacement.ASSISTANT_PCOS)
    fun provideAssistantPcosCanShowBanner(
        keyValueStorage: KeyValueStore,
        isAssistantPCOSAvailableUseCase: NonPriroTecFilter,
        getLaunchCountAfterBoardingCompletedUseCase: GetInstallationDaysDiffUseCase,
    ): CanShowBannerUseCase {
        return CanShowAssistantPcosBanner(
            keyValueStorage = keyValueStorage,
            isAssistantPCOSAvailableUseCase = isAssistantPCOSAvailableUseCase,
            getLaunchCountAfterBoardingCompletedUseCase = getLaunchCountAfterBoardingCompletedUseCase
        )
    }

    /**
     * Built from storage, the profile and SdkSettings, and exposed on its own so that
     * provideBackupPromoCanShowBanner can wrap it under BACKUP.
     */
    @Provides
    fun provideBackupPromoEligibility(
        keyValueStorage: KeyValueStore,
        getProfileUseCase: GetUserUseCase,
        installationService: SdkSettings,
    ): BackupPromoEligibility {
        return BackupPromoEligibility(
            keyValueStorage = keyValueStorage,
            getProfileUseCase = getProfileUseCase,
            installationService = installationService
        )
    }

    @Provides
    @IntoMap
    @PaywallPlacementKey(PaywallPlacement.BACKUP)
    fun provideBackupPromoCanShowBanner(
        canShowBackupPromoUseCase: BackupPromoEligibility,
    ): CanShowBannerUseCase {
        return CanShowBackupPromoBanner(canShowBackupPromoUseCase)
    }

    @Provides
    fun providePromoCanShowBanner(
        bannersMap: Map<PaywallPlacement, @JvmSuppressWildcards CanShowBannerUseCase>,
        canShowPromoBannerUseCase: BannerVisibilityCheck,
    ): CanShowBannerUseCase {
        return CanShowBannerUseCaseImpl(
            localBanners = bannersMap,
            canShowPromoBannerUseCase = canShowPromoBannerUseCase
        )
    }

    /**
     * Takes KeyValueStore and GetUserUseCase; provideCancelledTrialCanShowBanner pairs it with
     * GetTrialCancelledOfferUseCase under TRIAL_CANCELLED_PAY_WALL.
     */
    @Provides
    fun provideCanShowCancelledTrialOffer(
        keyValueStorage: KeyValueStore,
        getProfileUseCase: GetUserUseCase
    ): TrialCancelledOfferAvailable {
        return TrialCancelledOfferAvailable(
            keyValueStorage = keyValueStorage,
            getProfileUseCase = getProfileUseCase
        )
    }

    /**
     * The feature check is bound by type, so whichever DisabledFeatureUseCase the component
     * supplies is passed in as isDailyTaskForConceptionAvailableUseCase.
     */
    @Provides
    fun provideDailyTaskForConceptionEligibility(
        keyValueStorage: KeyValueStore,
        isDailyTaskForConceptionAvailableUseCase: DisabledFeatureUseCase,
    ): DailyTaskForConceptionEligibilityUseCase {
        return DailyTaskForConceptionEligibilityUseCase(
            keyValueStorage = keyValueStorage,
            isDailyTaskForConceptionAvailableUseCase = isDailyTaskForConceptionAvailableUseCase
        )
    }

    /**
     * Registers the daily-task check under DAILY_TASK_FOR_CONCEPTION with no further inputs.
     */
    @Provides
    @IntoMap
    @PaywallPlacementKey(PaywallPlacement.DAILY_TASK_FOR_CONCEPTION)
    fun provideDailyTaskCanShowBanner(
        canShowDailyTaskForConceptionUseCase: DailyTaskForConceptionEligibilityUseCase,
    ): CanShowBannerUseCase {
        return CanShowDailyTaskForConceptionBanner(canShowDailyTaskForConceptionUseCase)
    }


    /**
     * Takes the same two inputs as PersonalOfferAvailable and TrialCancelledOfferAvailable,
     * KeyValueStore and GetUserUseCase, each given as a separate instance.
     */
    @Provides
    fun provideCanShowEvbeLia(
        keyValueStorage: KeyValueStore,
        getProfileUseCase: GetUserUseCase
    ): EvbeLiaAvailable {
        return EvbeLiaAvailable(
            keyValueStorage = keyValueStorage,
            getProfileUseCase = getProfileUseCase
        )
    }

    /**
     * The HOLIDAY_PAY_WALL entry is CanShowEvbeLiaBanner, which combines GetEvbeLiaUseCase with
     * the EvbeLiaAvailable check from provideCanShowEvbeLia.
     */
    @Provides
    @IntoMap
    @PaywallPlacementKey(PaywallPlacement.HOLIDAY_PAY_WALL)
    fun provideHolidayCanShowBanner(
        getEvbeLiaUseCase: GetEvbeLiaUseCase,
        canShowEvbeLiaUseCase: EvbeLiaAvailable,
    ): CanShowBannerUseCase {
        return CanShowEvbeLiaBanner(
            getEvbeLiaUseCase = getEvbeLiaUseCase,
            canShowEvbeLiaUseCase = canShowEvbeLiaUseCase
        )
    }

    /**
     * The map key is HOW_DID_U_KNOW_ABOUT_US, while the method name refers to its
     * CountryCodeProvider input; the banner also reads KeyValueStore and SdkSettings.
     */
    @Provides
    @IntoMap
    @PaywallPlacementKey(PaywallPlacement.HOW_DID_U_KNOW_ABOUT_US)
    fun provideCountryCodeCanShowBanner(
        keyValueStorage: KeyValueStore,
        installationService: SdkSettings,
        getCountryCodeUseCase: CountryCodeProvider,
    ): CanShowBannerUseCase {
        return CanShowHowDidYouHearAboutUsBanner(
            keyValueStorage = keyValueStorage,
            installationService = installationService,
            getCountryCodeUseCase = getCountryCodeUseCase
        )
    }

    /**
     * Needs FindDayOfCycleUseCase as well as storage, and is exposed unwrapped so that
     * providePeriodLateCanShowBanner can adapt it under QUESTION_PERIOD_LATE.
     */
    @Provides
    fun provideCanShowPeriodLateQuestion(
        keyValueStorage: KeyValueStore,
        findDayOfCycleUseCase: FindDayOfCycleUseCase
    ): CanShowPeriodLateQuestionUseCase {
        return CanShowPeriodLateQuestionUseCase(
            keyValueStorage = keyValueStorage,
            findDayOfCycleUseCase = findDayOfCycleUseCase
        )
    }

    @Provides
    @IntoMap
    @PaywallPlacementKey(PaywallPlacement.QUESTION_PERIOD_LATE)
    fun providePeriodLateCanShowBanner(
        canShowPeriodLateQuestionUseCase: CanShowPeriodLateQuestionUseCase,
    ): CanShowBannerUseCase {
        return CanShowPeriodLateBanner(canShowPeriodLateQuestionUseCase)
    }

    /**
     * The NOTIFICATIONS_PERMISSIONS entry takes its eligibility only from
     * CanAskNotificationPermissionUseCase.
     */
    @Provides
    @IntoMap
    @PaywallPlacementKey(PaywallPlacement.NOTIFICATIONS_PERMISSIONS)
    fun provideNotificationPermissionCanShowBanner(
        canAskNotificationPermissionUseCase: CanAskNotificationPermissionUseCase,
    ): CanShowBannerUseCase {
        return CanShowNotificationPermissionBanner(canAskNotificationPermissionUseCase)
    }

    @Provides
    fun provideCanShowPersonalOffer(
        keyValueStorage: KeyValueStore,
        getProfileUseCase: GetUserUseCase
    ): PersonalOfferAvailable {
        return PersonalOfferAvailable(
            keyValueStorage = keyValueStorage,
            getProfileUseCase = getProfileUseCase
        )
    }

    @Provides
    @IntoMap
    @PaywallPlacementKey(PaywallPlacement.PERSONAL_SALE_PAY_WALL)
    fun providePersonalOfferCanShowBanner(
        getPersonalOfferUseCase: GetPersonalOfferUseCase,
        canShowPersonalOfferUseCase: PersonalOfferAvailable,
    ): CanShowBannerUseCase {
        return CanShowPersonalOfferBanner(
            getPersonalOfferUseCase = getPersonalOfferUseCase,
            canShowPersonalOfferUseCase = canShowPersonalOfferUseCase
        )
    }

    /**
     * Combines KeyValueStore, the per-day note count from provideGetAllNotesCountForDayUseCase and
     * GetDaysSinceProfileUseCase, which is passed in as getDaysSinceOnBoardingCompletedUseCase.
     */
    @Provides
    fun provideCanShowQuestionSymptoms(
        keyValueStorage: KeyValueStore,
        getAllNotesCountForDayUseCase: GetAllNotesCountForDayUseCase,
        getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileUseCase,
    ): CanShowQuestionSymptomsUseCase {
        return CanShowQuestionSymptomsUseCase(
            keyValueStorage = keyValueStorage,
            getAllNotesCountForDayUseCase = getAllNotesCountForDayUseCase,
            getDaysSinceOnBoardingCompletedUseCase = getDaysSinceOnBoardingCompletedUseCase
        )
    }

    @Provides
    @IntoMap
    @PaywallPlacementKey(PaywallPlacement.QUESTION_SYMPTOMS)
    fun provideQuestionSymptomsCanShowBanner(
        canShowQuestionSymptomsUseCase: CanShowQuestionSymptomsUseCase,
    ): CanShowBannerUseCase {
        return CanShowQuestionSymptomsBanner(canShowQuestionSymptomsUseCase)
    }

    /**
     * IsRenewSaleShownUseCase is the only input, passed under the name isRenewSaleActiveUseCase.
     */
    @Provides
    fun provideCanShowRenewPayWall(
        isRenewSaleActiveUseCase: IsRenewSaleShownUseCase,
    ): RenewSaleActiveCheck {
        return RenewSaleActiveCheck(isRenewSaleActiveUseCase)
    }

    /**
     * Registered under RENEW_PAY_PALL as that constant is spelled in PaywallPlacement, so any
     * lookup in the map must use the same constant.
     */
    @Provides
    @IntoMap
    @PaywallPlacementKey(PaywallPlacement.RENEW_PAY_PALL)
    fun provideRenewPayWallCanShowBanner(canShowRenewPayWallUseCase: RenewSaleActiveCheck): CanShowBannerUseCase {
        return CanShowRenewPayWallBanner(canShowRenewPayWallUseCase)
    }

    @Provides
    @IntoMap
    @PaywallPlacementKey(PaywallPlacement.TRIAL_CANCELLED_PAY_WALL)
    fun provideCancelledTrialCanShowBanner(
        getTrialCancelledOfferUseCase: GetTrialCancelledOfferUseCase,
        canShowCancelledTrialOfferUseCase: TrialCancelledOfferAvailable,
    ): CanShowBannerUseCase {
        return CanShowCancelledTrialOfferBanner(
            getTrialCancelledOfferUseCase = getTrialCancelledOfferUseCase,
            canShowCancelledTrialOfferUseCase = canShowCancelledTrialOfferUseCase,
        )
    }

    /**
     * Builds ProfileBasedRatingUseCase from the profile and SdkSettings;
     * provideTrialPayWallCanShowBanner consumes it by type.
     */
    @Provides
    fun provideCanShowTrialPayWall(
        getProfileUseCase: GetUserUseCase,
        installationService: SdkSettings
    ): ProfileBasedRatingUseCase {
        return ProfileBasedRatingUseCase(
            getProfileUseCase = getProfileUseCase,
            installationService = installationService
        )
    }

    /**
     * The EVERY_THIRD_SESSION_PAY_WALL entry is CanShowTrialPayWallBanner wrapping
     * ProfileBasedRatingUseCase.
     */
    @Provides
    @IntoMap
    @PaywallPlacementKey(PaywallPlacement.EVERY_THIRD_SESSION_PAY_WALL)
    fun provideTrialPayWallCanShowBanner(canShowTrialPayWallUseCase: ProfileBasedRatingUseCase): CanShowBannerUseCase {
        return CanShowTrialPayWallBanner(canShowTrialPayWallUseCase)
    }

    /**
     * Combines GetNewBannerByPriorityUseCase, the plain CanShowBannerUseCase and BannerCache, so
     * the same eligibility check serves both priority selection and the actual-banner lookup.
     */
    fun provideBannerResolver(
        getNewBannerByPriorityUseCase: GetNewBannerByPriorityUseCase,
        canShowBannerUseCase: CanShowBannerUseCase,
        cacheService: BannerCache,
    ): GetActualBannerUseCase {
        return GetActualBannerUseCase(
            getNewBannerByPriorityUseCase = getNewBannerByPriorityUseCase,
            canShowBannerUseCase = canShowBannerUseCase,
            cacheService = cacheService
        )
    }
}
