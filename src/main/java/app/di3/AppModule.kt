/*
 * Supplies the main screen's dependency graph. Most methods build one use case by passing their
 * parameters straight to its constructor, and provideRootPresenter then gathers twenty-three
 * dependencies into RootPresenter. Several products feed others inside the module:
 * MarkHowDidUHearAboutUsShownUseCase goes into VirtualSlotG, and VirtualSlotG, the app update,
 * billing, session and feature use cases go into the presenter. KeyValueStore, SdkSettings and
 * TrackEventUseCase are the inputs shared most widely. No method carries a scope, so Dagger builds
 * a fresh instance for each request of an @Provides type.
 */
package app.di3

import ads.AdInitializer
import analytics.ClearParamsTask
import analytics.SetParamsTask
import androidx.activity.ComponentActivity
import app.analytics.core.AnalyticsService
import app.banner.slotg.VirtualSlotG
import app.billing2.BillingRepository
import app.billing2.PromoCodeService
import app.cards.CardsMapper
import app.cards.CardsUseCase
import app.cards.SyncBillingItemsUseCase
import app.common.KeyValueStore
import app.content2.ActivateSessionUseCase
import app.content2.AdjustAttributionTracker
import app.content2.OnboardingCompletedTracker
import app.content2.TrackEventUseCase
import app.content2.UserActivationPropertyTracker
import app.display.SdkSettings
import app.feature.AppUpdateCheckUseCase
import app.feature.AppUpdateMarkUseCase
import app.feature.DayInfoAllLoggedSymptomsUseCase
import app.feature.DisabledFeatureUseCase
import app.feature.FeatureOrderYesterdayTomorrowUseCase
import app.feature.PcosVisualUseCase
import app.installation.UpdateLaunchCountAndTimeUseCase
import app.launcher.BannerSlotLauncher
import app.meta.ChangeListener
import app.meta.ReminderRepository
import app.onboarding.usecase.MarkHowDidUHearAboutUsShownUseCase
import app.paramtree.ParamRepository
import app.params3.UpdateStoreCountryParamUseCase
import app.payments.config.PrefsReader
import app.paywall2.GenericPaywallDefaultTrialUseCase
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.UpdateUserUseCase
import app.reminder.interactor.EvbeLiaReminderUseCase
import app.reminder.interactor.LoadReminderTypesUseCase
import app.story.UpdateStoryUseCase
import assistant2.ShownAtRecorder
import banner.check.SlotLaunchRecorder
import banner.interactor.GetActualBannerUseCase
import banners.slots.VirtualSlotO
import com.gartavio.womancalendar.root.mvp.RootPresenter
import com.gartavio.womancalendar.root.ui.RootActivity
import dagger.Module
import dagger.Provides
import promo.reminder.ScheduledCardTask
import selfcare.experiment.NewSelfCareExperiment
import session.usecase.SessionFetchAction

/**
 * The module that the launch factories of this package call; each method builds a new use case from
 * its arguments, passed in the order of the use case's constructor. RootActivity's injector takes
 * the main screen's presenter and what it runs from here.
 */
@Module
class AppModule {

    /**
     * Built from the install settings, the key-value store and the event tracker, passed
     * positionally, so they must follow the constructor's order. The presenter receives it as
     * trackAdjustAttributionUseCase.
     */
    @Provides
    fun provideTrackAdjustAttributionUseCase(
        installationService: SdkSettings,
        keyValueStorage: KeyValueStore,
        trackEventUseCase: TrackEventUseCase
    ): AdjustAttributionTracker = AdjustAttributionTracker(installationService, keyValueStorage, trackEventUseCase)

    /**
     * Returns CardsUseCase, built from billing2's BillingRepository, the user lookup, the promo
     * code service and CardsMapper, passed in that constructor order.
     */
    fun provideSyncBillingActivePurchasesUseCase(
        billingRepository: BillingRepository,
        getUserUseCase: GetUserUseCase,
        promoCodeService: PromoCodeService,
        cardsMapper: CardsMapper
    ): CardsUseCase = CardsUseCase(billingRepository, getUserUseCase, promoCodeService, cardsMapper)

    /**
     * Returns EvbeLiaReminderUseCase with a ScheduledCardTask first, then the reminder repository,
     * the event tracker and the ChangeListener. The presenter's restoreRemindersUseCase parameter
     * asks for this type.
     */
    fun provideRestoreRemindersUseCase(
        restoreEvbeLiaReminderUseCase: ScheduledCardTask,
        reminderRepository: ReminderRepository,
        trackEventUseCase: TrackEventUseCase,
        reminderService: ChangeListener
    ): EvbeLiaReminderUseCase =
        EvbeLiaReminderUseCase(restoreEvbeLiaReminderUseCase, reminderRepository, trackEventUseCase, reminderService)

    /**
     * Needs only the key-value store. provideCanShowAppUpdateUseCase hands the same store type to
     * AppUpdateCheckUseCase, and the presenter takes both, as canShowAppUpdateUseCase and
     * markAppUpdateUseCase.
     */
    @Provides
    fun provideMarkAppUpdateUseCase(keyValueStorage: KeyValueStore): AppUpdateMarkUseCase =
        AppUpdateMarkUseCase(keyValueStorage)

    /**
     * Built from the key-value store alone. provideVirtualSlotG consumes this type, so each
     * VirtualSlotG request also builds a new one of these.
     */
    @Provides
    fun provideMarkHowDidUHearAboutUsShownUseCase(keyValueStorage: KeyValueStore): MarkHowDidUHearAboutUsShownUseCase =
        MarkHowDidUHearAboutUsShownUseCase(keyValueStorage)

    /**
     * Takes the prefs reader, install settings, user lookup, event tracker and key-value store in
     * that order. The presenter receives it as trackOnBoardingCompletedConversionUseCase.
     */
    @Provides
    fun provideTrackOnBoardingCompletedConversionUseCase(
        remoteConfigService: PrefsReader,
        installationService: SdkSettings,
        getProfileUseCase: GetUserUseCase,
        trackEventUseCase: TrackEventUseCase,
        keyValueStorage: KeyValueStore
    ): OnboardingCompletedTracker =
        OnboardingCompletedTracker(remoteConfigService, installationService, getProfileUseCase, trackEventUseCase, keyValueStorage)

    /**
     * The billing store service of the main screen is built on it.
     */
    @Provides
    fun provideActivity(activity: RootActivity): ComponentActivity = activity

    /**
     * Pairs the analytics service with the key-value store. It reaches the presenter as
     * activateSessionUseCase.
     */
    @Provides
    fun provideActivateSessionUseCase(
        analyticsService: AnalyticsService,
        keyValueStorage: KeyValueStore
    ): ActivateSessionUseCase = ActivateSessionUseCase(analyticsService, keyValueStorage)

    /**
     * Depends only on SdkSettings, the install settings object that many providers in this module
     * share.
     */
    @Provides
    fun provideUpdateLaunchCountAndTimeUseCase(installationService: SdkSettings): UpdateLaunchCountAndTimeUseCase =
        UpdateLaunchCountAndTimeUseCase(installationService)

    /**
     * The key-value store comes first and the install settings second, the reverse of
     * provideTrackAdjustAttributionUseCase. The two types differ, so swapping them fails to
     * compile rather than wiring the wrong object.
     */
    @Provides
    fun provideCanShowAppUpdateUseCase(keyValueStorage: KeyValueStore, installationService: SdkSettings): AppUpdateCheckUseCase =
        AppUpdateCheckUseCase(keyValueStorage, installationService)

    /**
     * Binds ClearParamsTask from the ParamRepository. The presenter takes it under the name
     * updatePushTokenUseCase.
     */
    @Provides
    fun provideUpdatePushTokenUseCase(paramsService: ParamRepository): ClearParamsTask = ClearParamsTask(paramsService)

    /**
     * Reads the user through GetUserUseCase and saves through UpdateUserUseCase, alongside
     * billing2's BillingRepository. No other provider in this module takes UpdateUserUseCase.
     */
    @Provides
    fun provideSyncBillingItemsUseCase(
        billingService: BillingRepository,
        getProfileUseCase: GetUserUseCase,
        saveProfileUseCase: UpdateUserUseCase
    ): SyncBillingItemsUseCase = SyncBillingItemsUseCase(billingService, getProfileUseCase, saveProfileUseCase)

    /**
     * Takes app.billing3.BillingRepository, a separate type from the billing2 repository that the
     * other billing providers take, so each resolves to its own binding. SetParamsTask is the
     * second constructor argument.
     */
    @Provides
    fun provideUpdateStoreCountryParamUseCase(
        storeService: app.billing3.BillingRepository,
        updateParamsUseCase: SetParamsTask
    ): UpdateStoreCountryParamUseCase = UpdateStoreCountryParamUseCase(storeService, updateParamsUseCase)

    /**
     * Takes the key-value store, the event tracker and the install settings. The PCOS and
     * self-care providers below take the same three inputs in the same order.
     */
    @Provides
    fun provideDayInfoAllLoggedSymptomsUseCase(
        keyValueStorage: KeyValueStore,
        trackEventUseCase: TrackEventUseCase,
        installationService: SdkSettings
    ): DayInfoAllLoggedSymptomsUseCase = DayInfoAllLoggedSymptomsUseCase(keyValueStorage, trackEventUseCase, installationService)

    /**
     * Follows the pattern of its neighbours, but inserts the user lookup between the event tracker
     * and the install settings.
     */
    @Provides
    fun provideDisabledFeatureUseCase(
        keyValueStorage: KeyValueStore,
        trackEventUseCase: TrackEventUseCase,
        getProfileUseCase: GetUserUseCase,
        installationService: SdkSettings
    ): DisabledFeatureUseCase = DisabledFeatureUseCase(keyValueStorage, trackEventUseCase, getProfileUseCase, installationService)

    /**
     * Feeds the presenter's isNewVisualOfPcosAvailableUseCase parameter.
     */
    @Provides
    fun provideIsNewVisualOfPcosAvailableUseCase(
        keyValueStorage: KeyValueStore,
        trackEventUseCase: TrackEventUseCase,
        installationService: SdkSettings
    ): PcosVisualUseCase = PcosVisualUseCase(keyValueStorage, trackEventUseCase, installationService)

    /**
     * Feeds the presenter's isNewSelfCareAvailableUseCase parameter. It uses the same inputs as
     * PcosVisualUseCase.
     */
    @Provides
    fun provideIsNewSelfCareAvailableUseCase(
        keyValueStorage: KeyValueStore,
        trackEventUseCase: TrackEventUseCase,
        installationService: SdkSettings
    ): NewSelfCareExperiment = NewSelfCareExperiment(keyValueStorage, trackEventUseCase, installationService)

    /**
     * Hands its seven arguments to VirtualSlotG in the declared order: three marking recorders,
     * the session fetch, the event tracker, the banner lookup and the launcher. The result becomes
     * the presenter's virtualSlotG.
     */
    @Provides
    fun provideVirtualSlotG(
        markVirtualPromoBannerLaunchedUseCase: SlotLaunchRecorder,
        markHowDidUHearAboutUsShownUseCase: MarkHowDidUHearAboutUsShownUseCase,
        markAssistantShownUseCase: ShownAtRecorder,
        getSessionUseCase: SessionFetchAction,
        trackEventUseCase: TrackEventUseCase,
        getActualBannerUseCase: GetActualBannerUseCase,
        bannerLauncher: BannerSlotLauncher
    ): VirtualSlotG = VirtualSlotG(
        markVirtualPromoBannerLaunchedUseCase,
        markHowDidUHearAboutUsShownUseCase,
        markAssistantShownUseCase,
        getSessionUseCase,
        trackEventUseCase,
        getActualBannerUseCase,
        bannerLauncher
    )

    /**
     * Arguments follow the presenter's constructor one to one, in the order RootPresenterFactory
     * passes them.
     */
    @Provides
    fun provideRootPresenter(
        dayInfoAllLoggedSymptomsUseCase: DayInfoAllLoggedSymptomsUseCase,
        trackOnBoardingCompletedConversionUseCase: OnboardingCompletedTracker,
        disabledFeatureUseCase: DisabledFeatureUseCase,
        checkRemindersUseCase: LoadReminderTypesUseCase,
        activateSessionUseCase: ActivateSessionUseCase,
        restoreRemindersUseCase: EvbeLiaReminderUseCase,
        updateLaunchCountAndTimeUseCase: UpdateLaunchCountAndTimeUseCase,
        trackUserActivatedUseCase: UserActivationPropertyTracker,
        invalidateStoriesUseCase: UpdateStoryUseCase,
        syncBillingItemsUseCase: SyncBillingItemsUseCase,
        canShowAppUpdateUseCase: AppUpdateCheckUseCase,
        markAppUpdateUseCase: AppUpdateMarkUseCase,
        trackEventUseCase: TrackEventUseCase,
        updatePushTokenUseCase: ClearParamsTask,
        trackAdjustAttributionUseCase: AdjustAttributionTracker,
        updateStoreCountryParamUseCase: UpdateStoreCountryParamUseCase,
        adService: AdInitializer,
        virtualSlotG: VirtualSlotG,
        virtualSlotO: VirtualSlotO,
        isGenericPaywallDefaultTrialAvailableUseCase: GenericPaywallDefaultTrialUseCase,
        isNewVisualOfPcosAvailableUseCase: PcosVisualUseCase,
        isNewSelfCareAvailableUseCase: NewSelfCareExperiment,
        isFeatureOrderYesterdayTomorrowAvailableUseCase: FeatureOrderYesterdayTomorrowUseCase
    ): RootPresenter = RootPresenter(
        dayInfoAllLoggedSymptomsUseCase,
        trackOnBoardingCompletedConversionUseCase,
        disabledFeatureUseCase,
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
        isGenericPaywallDefaultTrialAvailableUseCase,
        isNewVisualOfPcosAvailableUseCase,
        isNewSelfCareAvailableUseCase,
        isFeatureOrderYesterdayTomorrowAvailableUseCase
    )
}
