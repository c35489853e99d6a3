/*
 * Declares the Dagger bindings that assemble the root screen's presenter and the billing,
 * reminder, banner-slot, analytics and profile use cases it depends on. Each provider takes its
 * collaborators as parameters and passes them positionally to a constructor, so Dagger resolves
 * the graph by type. RootPresenter pulls in SyncBillingItemsUseCase, which needs the
 * store-specific BillingRepository and SyncBillingActivePurchasesUseCase, which in turn reach
 * UpdateBenefitsUseCase and SaveProfileUseCase. Several types arrive under import aliases:
 * AdService is AdInitializer, MarkVirtualPromoBannerLaunchedUseCase is SlotLaunchRecorder and
 * SetRenewSaleStatusUseCase is UpdateSaleSessionUseCase. No provider carries a scope annotation,
 * so Dagger calls each one again for every injection point that asks for its type.
 */
package app.di

import onboarding7.ProfileRepository
import onboarding7.ThemeProvider
import app.banners.slot.VirtualSlotO
import ads.AdInitializer as AdService
import analytics.ActivateSessionUseCase
import analytics.AdjustAttributionUseCase
import analytics.OnboardingCompletedUseCase
import analytics.TrackEventUseCase
import analytics.UserActivatedUseCase
import android.app.Application
import data.network.ApiService
import assistant.ShownAtSaver
import banner.interactor.GetActualBannerUseCase
import domain.billing.SyncBillingActivePurchasesUseCase
import billing.SyncBillingItemsUseCase
import domain.billing.UpdateBenefitsUseCase
import cycle.decode.CycleDecodeRepository
import com.gartavio.womancalendar.root.mvp.RootPresenter
import com.gartavio.womancalendar.root.ui.RootActivity
import country.params.UpdateProductParamsUseCase
import country.params.UpdateStoreCountryParamUseCase
import cycle.decode2.SyncCycleDecodeCardsUseCase
import dagger.Module
import dagger.Provides
import app.experiments.AppUpdateRequiredUseCase
import app.experiments.CycleDecodeSixPagesAvailableUseCase
import app.experiments.GetValidationSplitTestGroupUseCase
import app.experiments.MarkAppUpdatedUseCase
import app.billing.GoogleBillingRepository
import holiday.RestoreHolidayOfferReminderUseCase
import app.session3.SdkSession
import launch.UpdateLaunchCountAndTimeUseCase
import notification.ReminderRepository
import notification.ReminderService
import analytics.params.ResetParamsAction
import analytics.params.SaveParamsAction
import app.params.ParamGroupStore
import domain.partner.interactor.ShouldShowPartnerModeUseCase
import app.onboarding4.GetProfileUseCase
import app.onboarding4.PremiumChangedSyncAction
import app.onboarding4.SaveProfileUseCase
import banner.check.SlotLaunchRecorder as MarkVirtualPromoBannerLaunchedUseCase
import promoslot.VirtualSlotG
import app.billing2.PurchaseRepositoryImpl
import reminder.CheckRemindersUseCase
import reminder.RestoreRemindersUseCase
import remoteconfig.RemoteConfigService
import session3.UpdateSaleSessionUseCase as SetRenewSaleStatusUseCase
import app.session2.GetSession
import storage.Storage
import app.billing.product.BillingRepository
import app.story.StoryUpdateUseCase
import story.StoryRepository
import subscription.EntitlementRepository
import subscription.PromoCodeRepository
import app.analytics.core.AnalyticsService
import zennonix.SetTrialCancelledAtUseCase
import rensalin.launcher.BannerSlotLauncher
import app.payments.evtatia.PriroTecBillingClient

@Module
class AppModule {
    /**
     * Both banner slot providers take the launch recorder, session, event tracking, banner lookup
     * and launcher; this one adds ShownAtSaver, while provideVirtualSlotO takes AdService in its
     * place.
     */
    @Provides
    fun provideVirtualSlotG(
        markVirtualPromoBannerLaunchedUseCase: MarkVirtualPromoBannerLaunchedUseCase,
        markAssistantShownUseCase: ShownAtSaver,
        getSessionUseCase: GetSession,
        trackEventUseCase: TrackEventUseCase,
        getActualBannerUseCase: GetActualBannerUseCase,
        bannerLauncher: BannerSlotLauncher
    ): VirtualSlotG {
        return VirtualSlotG(
            markVirtualPromoBannerLaunchedUseCase,
            markAssistantShownUseCase,
            getSessionUseCase,
            trackEventUseCase,
            getActualBannerUseCase,
            bannerLauncher
        )
    }

    /**
     * RootPresenter also receives AdService directly, so whether it and this slot share one
     * AdInitializer depends on how that type is bound, not on this module.
     */
    @Provides
    fun provideVirtualSlotO(
        adService: AdService,
        markVirtualPromoBannerLaunchedUseCase: MarkVirtualPromoBannerLaunchedUseCase,
        getSessionUseCase: GetSession,
        trackEventUseCase: TrackEventUseCase,
        getActualBannerUseCase: GetActualBannerUseCase,
        bannerLauncher: BannerSlotLauncher
    ): VirtualSlotO {
        return VirtualSlotO(
            adService,
            markVirtualPromoBannerLaunchedUseCase,
            getSessionUseCase,
            trackEventUseCase,
            getActualBannerUseCase,
            bannerLauncher
        )
    }

    @Provides
    fun provideActivateSession(
        analyticsService: AnalyticsService,
        keyValueStorage: Storage
    ): ActivateSessionUseCase = ActivateSessionUseCase(analyticsService, keyValueStorage)

    /**
     * Binds the EntitlementRepository interface to PurchaseRepositoryImpl, which takes ApiService
     * first and Application second, the reverse of this method's parameters; both billing sync
     * providers below request this interface.
     */
    @Provides
    fun provideBillingService(
        application: Application,
        apiService: ApiService
    ): EntitlementRepository =
        PurchaseRepositoryImpl(
            apiService,
            application
        )

    /**
     * The inferred binding is AppUpdateRequiredUseCase, which RootPresenter receives as
     * canShowAppUpdateUseCase next to MarkAppUpdatedUseCase; both are built on the same Storage
     * binding.
     */
    @Provides
    fun provideCanShowAppUpdate(
        keyValueStorage: Storage,
        installationService: SdkSession
    ) = AppUpdateRequiredUseCase(keyValueStorage, installationService)

    @Provides
    fun provideCheckReminders(reminderRepository: ReminderRepository) =
        CheckRemindersUseCase(reminderRepository)

    /**
     * Consumed by provideIsCycleDecodeSixPagesAvailable, which receives this lookup as a
     * constructor argument.
     */
    @Provides
    fun provideGetValidationSplitTestGroup(storage: Storage) =
        GetValidationSplitTestGroupUseCase(storage)

    /**
     * The same StoryUpdateUseCase binding reaches RootPresenter directly and SaveProfileUseCase
     * through provideProfileSync.
     */
    @Provides
    fun provideInvalidateStories(storyRepository: StoryRepository): StoryUpdateUseCase {
        return StoryUpdateUseCase(storyRepository)
    }

    /**
     * Combines storage, event tracking and the split-test group lookup; the result is handed to
     * RootPresenter.
     */
    @Provides
    fun provideIsCycleDecodeSixPagesAvailable(
        keyValueStorage: Storage,
        trackEventUseCase: TrackEventUseCase,
        getValidationSplitTestGroupUseCase: GetValidationSplitTestGroupUseCase
    ): CycleDecodeSixPagesAvailableUseCase {
        return CycleDecodeSixPagesAvailableUseCase(
            keyValueStorage,
            trackEventUseCase,
            getValidationSplitTestGroupUseCase
        )
    }

    @Provides
    fun provideMarkAppUpdate(keyValueStorage: Storage) =
        MarkAppUpdatedUseCase(keyValueStorage)

    /**
     * ShownAtSaver is injected into VirtualSlotG only; VirtualSlotO is built without it.
     */
    @Provides
    fun provideMarkAssistantShown(keyValueStorage: Storage): ShownAtSaver {
        return ShownAtSaver(keyValueStorage)
    }

    /**
     * The declared return type is the alias, so the binding key is SlotLaunchRecorder; both
     * virtual slot providers consume it.
     */
    @Provides
    fun provideMarkVirtualPromoBannerLaunched(keyValueStorage: Storage): MarkVirtualPromoBannerLaunchedUseCase {
        return MarkVirtualPromoBannerLaunchedUseCase(keyValueStorage)
    }

    /**
     * Consumed only by provideRestoreReminders within this module.
     */
    @Provides
    fun provideRestoreEvbeLiaReminder(reminderService: ReminderService): RestoreHolidayOfferReminderUseCase {
        return RestoreHolidayOfferReminderUseCase(reminderService)
    }

    /**
     * ReminderService reaches RestoreRemindersUseCase both directly and wrapped inside
     * RestoreHolidayOfferReminderUseCase.
     */
    @Provides
    fun provideRestoreReminders(
        restoreEvbeLiaReminderUseCase: RestoreHolidayOfferReminderUseCase,
        reminderRepository: ReminderRepository,
        trackEventUseCase: TrackEventUseCase,
        reminderService: ReminderService
    ) = RestoreRemindersUseCase(
        restoreEvbeLiaReminderUseCase,
        reminderRepository,
        trackEventUseCase,
        reminderService
    )

    /**
     * Gathers twenty collaborators and passes them positionally in the same order as the parameter
     * list, so the two lists must stay aligned. Some names differ from their types:
     * updatePushTokenUseCase is a ResetParamsAction and isPartnerModeBadgeVisibleUseCase is a
     * ShouldShowPartnerModeUseCase.
     */
    @Provides
    fun provideRootPresenter(
        trackOnBoardingCompletedConversionUseCase: OnboardingCompletedUseCase,
        checkRemindersUseCase: CheckRemindersUseCase,
        activateSessionUseCase: ActivateSessionUseCase,
        restoreRemindersUseCase: RestoreRemindersUseCase,
        updateLaunchCountAndTimeUseCase: UpdateLaunchCountAndTimeUseCase,
        trackUserActivatedUseCase: UserActivatedUseCase,
        invalidateStoriesUseCase: StoryUpdateUseCase,
        syncBillingItemsUseCase: SyncBillingItemsUseCase,
        canShowAppUpdateUseCase: AppUpdateRequiredUseCase,
        markAppUpdateUseCase: MarkAppUpdatedUseCase,
        trackEventUseCase: TrackEventUseCase,
        updatePushTokenUseCase: ResetParamsAction,
        trackAdjustAttributionUseCase: AdjustAttributionUseCase,
        updateStoreCountryParamUseCase: UpdateStoreCountryParamUseCase,
        adService: AdService,
        virtualSlotG: VirtualSlotG,
        virtualSlotO: VirtualSlotO,
        isCycleDecodeSixPagesAvailableUseCase: CycleDecodeSixPagesAvailableUseCase,
        syncCycleDecodeCardsUseCase: SyncCycleDecodeCardsUseCase,
        isPartnerModeBadgeVisibleUseCase: ShouldShowPartnerModeUseCase
    ) = RootPresenter(
        trackOnBoardingCompletedConversionUseCase,
        checkRemindersUseCase,
        activateSessionUseCase,
        restoreRemindersUseCase,
        updateLaunchCountAndTimeUseCase,
        trackUserActivatedUseCase,
        invalidateStoriesUseCase,
        syncBillingItemsUseCase,
        canShowAppUpdateUseCase,
        markAppUpdateUseCase,
        trackEventUseCase,
        updatePushTokenUseCase,
        trackAdjustAttributionUseCase,
        updateStoreCountryParamUseCase,
        adService,
        virtualSlotG,
        virtualSlotO,
        isCycleDecodeSixPagesAvailableUseCase,
        syncCycleDecodeCardsUseCase,
        isPartnerModeBadgeVisibleUseCase
    )

    /**
     * The method name aside, the inferred binding is SaveProfileUseCase, which
     * UpdateBenefitsUseCase consumes; that links billing sync to story invalidation and product
     * parameter updates.
     */
    @Provides
    fun provideProfileSync(
        themeProvider: ThemeProvider,
        profileRepository: ProfileRepository,
        trackEventUseCase: TrackEventUseCase,
        invalidateStoriesUseCase: StoryUpdateUseCase,
        updateProductParamsUseCase: UpdateProductParamsUseCase,
        scheduleSyncPremiumChangedUseCase: PremiumChangedSyncAction
    ) = SaveProfileUseCase(
        themeProvider,
        profileRepository,
        trackEventUseCase,
        invalidateStoriesUseCase,
        updateProductParamsUseCase,
        scheduleSyncPremiumChangedUseCase
    )

    /**
     * Chooses the BillingRepository implementation from the injected PurchaseStore and passes
     * RootActivity to it, so this binding can only be resolved in a graph that supplies that
     * activity.
     */
    @Provides
    fun provideStoreService(
        activity: RootActivity,
        apiService: ApiService,
        purchaseStore: subscription.PurchaseStore
    ): BillingRepository {
        // The when is an expression over an enum and must be exhaustive, so adding a PurchaseStore
        // constant stops compilation until a branch is added here.
        return when (purchaseStore) {
            // PriroTec is the only branch that also needs ApiService; the Google Play client is
            // built from the activity alone.
            subscription.PurchaseStore.PRIROTEC -> {
                PriroTecBillingClient(
                    activity,
                    apiService,
                    "YOUR_PRIROTEC_SECRET_KEY",
                    "YOUR_PRIROTEC_SHOP_ID"
                )
            }

            subscription.PurchaseStore.GOOGLE_PLAY -> {
                GoogleBillingRepository(
                    activity
                )
            }
        }

    }

    /**
     * Combines the EntitlementRepository, the PromoCodeRepository (named fakeBillingService here)
     * and UpdateBenefitsUseCase.
     */
    @Provides
    fun provideSyncBillingActivePurchases(
        billingService: EntitlementRepository,
        fakeBillingService: PromoCodeRepository,
        updateBenefitsUseCase: UpdateBenefitsUseCase
    ) = SyncBillingActivePurchasesUseCase(
        billingService,
        fakeBillingService,
        updateBenefitsUseCase
    )

    /**
     * Receives UpdateBenefitsUseCase both directly and inside SyncBillingActivePurchasesUseCase;
     * because that provider is unscoped, these are two separate instances. storeService is the
     * store-specific client from provideStoreService.
     */
    @Provides
    fun provideSyncBillingItems(
        billingService: EntitlementRepository,
        keyValueStorage: Storage,
        storeService: BillingRepository,
        trackEventUseCase: TrackEventUseCase,
        updateBenefitsUseCase: UpdateBenefitsUseCase,
        syncBillingActivePurchasesUseCase: SyncBillingActivePurchasesUseCase
    ) = SyncBillingItemsUseCase(
        billingService,
        keyValueStorage,
        storeService,
        trackEventUseCase,
        updateBenefitsUseCase,
        syncBillingActivePurchasesUseCase
    )

    @Provides
    fun provideSyncCycleDecodeCards(cycleDecodeCardRepository: CycleDecodeRepository): SyncCycleDecodeCardsUseCase {
        return SyncCycleDecodeCardsUseCase(cycleDecodeCardRepository)
    }

    /**
     * RootPresenter receives this as trackAdjustAttributionUseCase; it is built from SdkSession,
     * storage and event tracking.
     */
    @Provides
    fun provideTrackAdjustAttribution(
        installationService: SdkSession,
        keyValueStorage: Storage,
        trackEventUseCase: TrackEventUseCase
    ) = AdjustAttributionUseCase(
        installationService,
        keyValueStorage,
        trackEventUseCase
    )

    /**
     * RemoteConfigService is requested only here within this module; GetProfileUseCase is shared
     * with the user-activated, benefits and product-params providers.
     */
    @Provides
    fun provideTrackOnBoardingCompleted(
        remoteConfigService: RemoteConfigService,
        installationService: SdkSession,
        getProfileUseCase: GetProfileUseCase,
        trackEventUseCase: TrackEventUseCase,
        keyValueStorage: Storage
    ) = OnboardingCompletedUseCase(
        remoteConfigService,
        installationService,
        getProfileUseCase,
        trackEventUseCase,
        keyValueStorage
    )

    @Provides
    fun provideTrackUserActivated(
        keyValueStorage: Storage,
        trackEventUseCase: TrackEventUseCase,
        getProfileUseCase: GetProfileUseCase
    ) = UserActivatedUseCase(
        keyValueStorage,
        trackEventUseCase,
        getProfileUseCase
    )

    /**
     * Sits beneath both billing sync providers and reaches SaveProfileUseCase, so requesting
     * RootPresenter pulls the whole profile-saving chain into the graph.
     */
    @Provides
    fun provideUpdateBenefits(
        getProfileUseCase: GetProfileUseCase,
        saveProfileUseCase: SaveProfileUseCase,
        setRenewSaleStatusUseCase: SetRenewSaleStatusUseCase,
        setTrialCancelledAtUseCase: SetTrialCancelledAtUseCase,
    ) = UpdateBenefitsUseCase(
        getProfileUseCase,
        saveProfileUseCase,
        setRenewSaleStatusUseCase,
        setTrialCancelledAtUseCase
    )

    @Provides
    fun provideUpdateLaunchCountAndTime(
        installationService: SdkSession
    ) = UpdateLaunchCountAndTimeUseCase(
        installationService
    )

    /**
     * Feeds SaveProfileUseCase; SaveParamsAction is shared with provideUpdateStoreCountryParam.
     */
    @Provides
    fun provideUpdateProductParams(
        getProfileUseCase: GetProfileUseCase,
        updateParamsUseCase: SaveParamsAction
    ) = UpdateProductParamsUseCase(
        getProfileUseCase,
        updateParamsUseCase
    )

    /**
     * The method name mentions push tokens, but the binding is ResetParamsAction built on
     * ParamGroupStore; RootPresenter receives it as updatePushTokenUseCase.
     */
    @Provides
    fun provideUpdatePushToken(paramsService: ParamGroupStore) =
        ResetParamsAction(paramsService)

    /**
     * Depends on the store-specific BillingRepository, so it inherits provideStoreService's need
     * for RootActivity; RootPresenter receives the result.
     */
    @Provides
    fun provideUpdateStoreCountryParam(
        storeService: BillingRepository,
        trackEventUseCase: TrackEventUseCase,
        updateParamsUseCase: SaveParamsAction
    ) = UpdateStoreCountryParamUseCase(
        storeService,
        trackEventUseCase,
        updateParamsUseCase
    )
}
