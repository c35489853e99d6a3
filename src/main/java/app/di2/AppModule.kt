/*
 * Wires the app-wide Dagger graph. Each @Provides method builds a concrete class and exposes it
 * under an interface or wrapper type, and Dagger calls that method whenever a constructor or
 * another provider here asks for the type. Providers feed one another: KeyValueStore flows into
 * LocalAdBenefitsStorageImpl and then into AdBenefitsServiceImpl, and SdkSettings flows through
 * CountryCodeProvider into PurchaseStore and then into subscription.PurchaseStore. Providers
 * without a scope run again on every injection, while those marked @Singleton (AdInitializer,
 * ThemeHolder, Storage, TypeStore, BannerSlotLauncher) are built once per component and shared.
 * The nested ActivityInjectors module declares the dagger.android subcomponents and files each
 * one's factory under a class key, which is how screens, workers, services and views get their
 * members injected.
 */
package app.di2

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import app.ads.MarkAdShownUseCase
import app.billing2.AdBenefitsService
import app.billing2.ProductIdProvider
import app.billing2.PromoCodeProvider
import app.billing2.PurchaseStore
import app.cards.PurchaseStoreResolver
import app.common.KeyValueStore
import app.common2.NotificationChannelHelper
import app.dradario.DradarioHolder
import app.dradario.DradarioItem
import app.dradario.SubscriptionStatusListener
import app.dradario.ThemeHolder
import app.content2.TrackEventUseCase
import app.cycle.sync.CycleUpdateScheduler
import app.cycle2.CycleUpdateSyncAdapter
import app.cycle3.CycleChangeListener
import app.display.SdkSettings
import app.installation.CountryCodeProvider
import app.launcher.BannerSlotLauncher
import app.launcher.BannerSlotLauncherConfig
import app.meta.ChangeListener
import app.notification.NotificationPermissions
import app.payments.config.PrefsReader
import app.permission.PermissionChecker
import app.profile.interactor.GetDaysSinceProfileUseCase
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.SyncPremiumChangedUseCase
import app.reminder6.ReminderServiceImpl
import app.session.lifecycle.SessionActivityCallbacks
import app.splittest.SplitTestChecker
import app.update.InAppUpdateManager
import cycle.model.TypeStore
import com.gartavio.womancalendar.banners.fullscreen.ui.FullscreenBannerActivity
import com.gartavio.womancalendar.data.config.split.SplitTestProvider
import com.gartavio.womancalendar.data.profile.ProfileRepositoryImpl
import com.gartavio.womancalendar.data.profile.ProfileThemeProvider
import com.gartavio.womancalendar.data.profile.AppThemeProvider
import com.gartavio.womancalendar.data.profile.ProfileRepositoryAdapter
import onboarding7.AppTheme
import onboarding7.ProfileRepository
import onboarding7.ThemeProvider
import com.gartavio.womancalendar.data.promoCode.PromoCodeServiceImpl
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import com.gartavio.womancalendar.onboarding.app.entry.ui.OnBoardingEntryActivity
import com.gartavio.womancalendar.reminder.core.ReminderBroadcastReceiver
import device.sync.CheckPassUseCase
import gateway.ServiceGateway
import ads.AdInitializer
import session.usecase.SessionFetchAction
import session.usecase.SessionRefreshAction
import session.usecase.SessionTouchAction
import promo4.PromoCodeRepository
import app.billing2.PromoCodeService
import storage.ProfileStorage
import storage.Storage
import notification.NotificationChecker
import notificationcheck.NotificationCheckerImpl
import app.install.InstallInfoProvider
import app.session3.SdkSession
import com.gartavio.womancalendar.data.common.storage.SharedPreferencesStorage
import remoteconfig.RemoteConfigServiceImpl
import benefits.AdBenefitsServiceImpl
import benefits.LocalAdBenefitsStorageImpl
import benefits.PromoCodePurchaseStorageImpl
import install.InstallationServiceImpl
import rating.RatingServiceImpl
import checkpass.CheckPassHandler
import platform.PlatformService
import platform.ServiceGatewayImpl
import restriction.AddRestrictionActionUseCase
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import com.gartavio.womancalendar.root.ui.RootActivity
import javax.inject.Singleton

/**
 * Listing AppModule in a component also installs FeatureModule, PartnerModule and the
 * ActivityInjectors map, so their bindings share one graph with the providers below. If any type
 * is bound both here and in one of those modules, Dagger reports a duplicate binding at compile
 * time, so a new provider has to check all four.
 */
@Module(includes = [AppModule.ActivityInjectors::class, FeatureModule::class, partner.PartnerModule::class])
class AppModule {

    /**
     * Exposes the Application as a plain Context, so any request for Context gets the
     * application-wide object and never an Activity. The ParamsModule providers ask for Context
     * and receive this object when that module is installed in the same graph.
     */
    @Provides
    fun provideContext(application: Application): Context = application

    /**
     * This provider has no scope, so each injection of SessionActivityCallbacks builds a new
     * object. With it comes a new InAppUpdateManager from provideAppUpdateService, so state held
     * inside one callbacks instance is invisible to another.
     */
    @Provides
    fun provideAppUpdateTracker(
        appUpdateService: InAppUpdateManager,
        runSessionUseCase: SessionRefreshAction,
        stopSessionUseCase: SessionTouchAction
    ): SessionActivityCallbacks {
        // The collaborators are passed by position in the constructor's order: the update manager,
        // then the SessionRefreshAction named runSessionUseCase, then the SessionTouchAction named
        // stopSessionUseCase. The two actions have different types, so swapping them fails to
        // compile rather than miswiring silently.
        return SessionActivityCallbacks(
            appUpdateService,
            runSessionUseCase,
            stopSessionUseCase
        )
    }

    /**
     * Takes Application directly instead of Context. Both resolve to the same object through
     * provideContext, so switching the parameter type would not change what the manager receives.
     */
    @Provides
    fun provideAppUpdateService(
        context: Application,
        trackEventUseCase: TrackEventUseCase
    ): InAppUpdateManager {
        // Dagger supplies TrackEventUseCase from a binding outside this module. Because this
        // method has no scope, each caller of InAppUpdateManager gets its own manager around that
        // use case.
        return InAppUpdateManager(context, trackEventUseCase)
    }

    /**
     * Together with the next method this forms a two-step chain. Dagger satisfies the handler's
     * CheckPassUseCase parameter by calling provideCheckPassUseCase, which in turn needs a
     * DradarioHolder from elsewhere in the graph.
     */
    @Provides
    fun provideCheckPassHandler(checkPassUseCase: CheckPassUseCase): CheckPassHandler {
        return CheckPassHandler(checkPassUseCase)
    }

    /**
     * The parameter is named profileRepository but typed DradarioHolder. That same DradarioHolder
     * binding also feeds GetUserUseCase, ThemeHolder and ProfileRepositoryAdapter below, so
     * changing its binding affects all four consumers.
     */
    @Provides
    fun provideCheckPassUseCase(profileRepository: DradarioHolder): CheckPassUseCase {
        return CheckPassUseCase(profileRepository)
    }

    /**
     * The SubscriptionStatusListener parameter comes from provideProfileService. That provider
     * builds a ProfileRepositoryImpl over a freshly created ProfileStorage, so each
     * SyncPremiumChangedUseCase gets its own repository object.
     */
    @Provides
    fun provideBillingPremiumSync(premiumChangedSyncService: SubscriptionStatusListener): SyncPremiumChangedUseCase {
        return SyncPremiumChangedUseCase(premiumChangedSyncService)
    }

    /**
     * Builds CountryCodeProvider over SdkSettings. provideAppStoreChannel creates its own
     * CountryCodeProvider rather than asking for this binding, so the two paths never share an
     * instance.
     */
    @Provides
    fun provideInstallationGateway(installationService: SdkSettings): CountryCodeProvider {
        return CountryCodeProvider(installationService)
    }

    /**
     * Asks for KeyValueStore and Application and passes them to InstallationServiceImpl in reverse
     * order, storage first.
     */
    @Provides
    fun provideInstallationService(
        applicationContext: Application,
        keyValueStorage: KeyValueStore
    ): SdkSettings {
        // The literal 317 goes in positionally as the third constructor argument, and
        // provideInstallInfo passes the same literal to InstallInfoProvider. Each SdkSettings
        // injection constructs a new InstallationServiceImpl.
        return InstallationServiceImpl(keyValueStorage, applicationContext, 317)
    }

    /**
     * The store is resolved at provision time by running PurchaseStoreResolver with Unit as input
     * and PurchaseStore.GOOGLE_PLAY as the default handed to executeOrDefault. With no scope, that
     * resolution runs again for every injection. provideSubscriptionStore converts the result with
     * valueOf(name), so every constant returned here needs a constant of the same name in
     * subscription.PurchaseStore, or that conversion throws IllegalArgumentException.
     */
    @Provides
    fun provideAppStoreChannel(installationService: SdkSettings): PurchaseStore =
        PurchaseStoreResolver(CountryCodeProvider(installationService)).executeOrDefault(Unit, PurchaseStore.GOOGLE_PLAY)

    // The co-registration step's consented contact data goes to the back end's partner endpoint.
    // No Adjust app token is configured in this build, so the request carries an empty one.
    @Provides
    fun provideDataRegistrar(application: Application, apiService: app.data.api.ApiService): app.onboarding3.DataRegistrar =
        app.partner.share.PartnerShareRepository(application, apiService, "", application.packageManager.getPackageInfo(application.packageName, 0).versionName.orEmpty())

    /**
     * Takes no arguments and has no scope, so each request gets a brand-new PlatformService, and
     * nothing is shared between consumers.
     */
    @Provides
    fun providePlatformService(): PlatformService {
        return PlatformService()
    }

    /**
     * ServiceGatewayImpl is likewise built with no arguments, one per injection of ServiceGateway.
     */
    @Provides
    fun provideServiceGateway(): ServiceGateway {
        return ServiceGatewayImpl()
    }

    /**
     * Adapts PromoCodeRepository to the PromoCodeProvider interface. provideAdBenefitsService
     * consumes this binding as its second argument.
     */
    @Provides
    fun providePromoCodeStorage(promoCodeRepository: PromoCodeRepository): PromoCodeProvider {
        return PromoCodePurchaseStorageImpl(promoCodeRepository)
    }

    /**
     * Exposes LocalAdBenefitsStorageImpl over KeyValueStore as ProductIdProvider.
     * provideAdBenefitsService takes it as its first argument.
     */
    @Provides
    fun provideLocalAdBenefitsStorage(keyValueStorage: KeyValueStore): ProductIdProvider {
        return LocalAdBenefitsStorageImpl(keyValueStorage)
    }

    /**
     * Combines the two storage bindings defined just above. Both are unscoped, so each
     * AdBenefitsService injection triggers a fresh LocalAdBenefitsStorageImpl and a fresh
     * PromoCodePurchaseStorageImpl.
     */
    @Provides
    fun provideAdBenefitsService(
        localAdBenefitsStorage: ProductIdProvider,
        localPromoCodePurchaseStorage: PromoCodeProvider
    ): AdBenefitsService {
        // The argument order is the product-id storage first, then the promo-code storage,
        // matching the AdBenefitsServiceImpl constructor.
        return AdBenefitsServiceImpl(localAdBenefitsStorage, localPromoCodePurchaseStorage)
    }

    /**
     * PromoCodeService and PromoCodeValidator both wrap whatever PromoCodeRepository binding the
     * graph supplies. Whether they see one repository object depends on that binding's scope,
     * which is not set here.
     */
    @Provides
    fun providePromoCodeService(promoCodeRepository: PromoCodeRepository): PromoCodeService {
        return PromoCodeServiceImpl(promoCodeRepository)
    }

    @Provides
    fun providePromoCodeValidator(promoCodeRepository: PromoCodeRepository): promo4.PromoCodeValidator {
        // The return type promo4.PromoCodeValidator and the implementation in data.promoCode share
        // a simple name. That is why both are written fully qualified, since importing either one
        // would shadow the other.
        return com.gartavio.womancalendar.data.promoCode.PromoCodeValidator(promoCodeRepository)
    }

    /**
     * Each call builds a new ProfileStorage from the Application and wraps it in
     * ProfileRepositoryImpl, exposed only as SubscriptionStatusListener. provideBillingPremiumSync
     * is its consumer in this module.
     */
    @Provides
    fun provideProfileService(appContext: Application): SubscriptionStatusListener {
        return ProfileRepositoryImpl(ProfileStorage(appContext))
    }

    /**
     * Chains to provideGetProfileUseCase. Each GetDaysSinceProfileUseCase gets its own
     * GetUserUseCase built over the DradarioHolder binding.
     */
    @Provides
    fun provideProfileStatsUseCase(getProfileUseCase: GetUserUseCase): GetDaysSinceProfileUseCase {
        return GetDaysSinceProfileUseCase(getProfileUseCase)
    }

    /**
     * GetUserUseCase is also requested by provideProfileStatsUseCase here and by StreakModule and
     * FeatureModule providers. With no scope, every one of those requests creates a separate
     * use-case object.
     */
    @Provides
    fun provideGetProfileUseCase(profileRepository: DradarioHolder): GetUserUseCase {
        return GetUserUseCase(profileRepository)
    }

    /**
     * Returns a CycleUpdateSyncAdapter around a new CycleUpdateScheduler, exposed as
     * CycleChangeListener.
     */
    @Provides
    fun provideNotificationService(appContext: Application): CycleChangeListener {
        // The scheduler is created inline rather than injected, so it has no binding of its own
        // and cannot be replaced through the graph.
        return CycleUpdateSyncAdapter(
            CycleUpdateScheduler(appContext)
        )
    }

    /**
     * ReminderServiceImpl receives the Application and a Class object rather than a receiver
     * instance.
     */
    @Provides
    fun provideReminderService(applicationContext: Application): ChangeListener {
        // ReminderBroadcastReceiver::class.java is the Java Class of the receiver. Swapping the
        // class here changes which receiver type the service is handed.
        return ReminderServiceImpl(applicationContext, ReminderBroadcastReceiver::class.java)
    }

    @Provides
    @Singleton
    fun provideAdShownTracker(appContext: Application, trackEventUseCase: TrackEventUseCase, markAdShownUseCase: MarkAdShownUseCase): AdInitializer {
        // The three dependencies are passed positionally in constructor order: context, event
        // tracker, then the ad-shown use case from provideAdShownUseCase.
        return AdInitializer(appContext, trackEventUseCase, markAdShownUseCase)
    }

    /**
     * The method name mentions analytics storage, but the code builds AddRestrictionActionUseCase
     * over KeyValueStore. A new use case is created per injection.
     */
    @Provides
    fun provideAnalyticsStorage(keyValueStorage: KeyValueStore): AddRestrictionActionUseCase {
        return AddRestrictionActionUseCase(keyValueStorage)
    }

    /**
     * MarkAdShownUseCase is built from KeyValueStore and SessionFetchAction, both supplied from
     * outside this module. The singleton AdInitializer consumes it.
     */
    @Provides
    fun provideAdShownUseCase(keyValueStorage: KeyValueStore, getSessionUseCase: SessionFetchAction): MarkAdShownUseCase {
        return MarkAdShownUseCase(keyValueStorage, getSessionUseCase)
    }

    /**
     * Exposes NotificationChannelHelper built on the Application, one per injection.
     */
    @Provides
    fun provideAppStatsService(applicationContext: Application): NotificationChannelHelper {
        return NotificationChannelHelper(applicationContext)
    }

    @Provides
    @Singleton
    fun provideThemeProvider(
        appContext: Application,
        profileRepository: DradarioHolder
    ): ThemeHolder{
        // ProfileThemeProvider gets the Application and the DradarioHolder binding, the same
        // holder that CheckPassUseCase and GetUserUseCase use.
        return ProfileThemeProvider(appContext, profileRepository)
    }

    /**
     * The DradarioItem binding itself has no scope. An object that keeps an injected DradarioItem
     * holds the value read at its own injection time, while later requests can see newer settings.
     */
    @Provides
    fun provideTheme(
        themeProvider: ThemeHolder
    ): DradarioItem {
        // settings is read each time this provider is called. Callers receive its result as a
        // DradarioItem, not the ThemeHolder itself.
        return themeProvider.settings
    }

    /**
     * Adapts DradarioHolder plus KeyValueStore to onboarding7.ProfileRepository. That binding
     * feeds AppThemeProvider in the next provider.
     */
    @Provides
    fun provideProfileDataRepository(
        profileStore: DradarioHolder,
        preferences: KeyValueStore
    ): ProfileRepository = ProfileRepositoryAdapter(profileStore, preferences)

    /**
     * Unlike the singleton ThemeHolder, ThemeProvider has no scope. Each request builds a new
     * AppThemeProvider and, through provideProfileDataRepository, a new ProfileRepositoryAdapter.
     */
    @Provides
    fun provideProfileThemeProvider(
        appContext: Application,
        profileRepository: ProfileRepository
    ): ThemeProvider = AppThemeProvider(appContext, profileRepository)

    /**
     * The theme is read from the ThemeProvider each time this provider runs.
     */
    @Provides
    fun provideProfileTheme(themeProvider: ThemeProvider): AppTheme = themeProvider.getTheme()

    /**
     * The same preferences file that KeyValueStore reads, under the Storage interface.
     */
    @Provides
    @Singleton
    fun provideSettingsStorage(appContext: Application): Storage = SharedPreferencesStorage(appContext)

    /**
     * The symptom forecast, kept in the same preferences as the other settings.
     */
    @Provides
    fun provideForecastStore(keyValueStorage: Storage): cycle.forecast.ForecastStore =
        app.forecast.ForecastStoreImpl(keyValueStorage, app.forecast.ForecastMapper())

    @Provides
    fun provideInstallInfo(appContext: Application, keyValueStorage: Storage): SdkSession =
        InstallInfoProvider(keyValueStorage, appContext, 317)

    /**
     * The store resolved by provideAppStoreChannel, under the analytics enum.
     */
    @Provides
    fun provideSubscriptionStore(purchaseStore: PurchaseStore): subscription.PurchaseStore =
        subscription.PurchaseStore.valueOf(purchaseStore.name)

    @Provides
    @Singleton
    fun provideRatingService(): TypeStore {
        // The return type is TypeStore. Consumers see only that interface, not RatingServiceImpl.
        return RatingServiceImpl()
    }

    /**
     * The method name refers to rating storage, but it returns a PermissionChecker built on the
     * Application as NotificationPermissions. A new checker is created per request.
     */
    @Provides
    fun provideAppRatingStorage(appContext: Application): NotificationPermissions {
        return PermissionChecker(appContext)
    }

    /**
     * NotificationCheckerImpl is constructed from the Application on each injection, with no
     * scope.
     */
    @Provides
    fun provideNotificationChecker(appContext: Application): NotificationChecker = NotificationCheckerImpl(appContext)

    /**
     * A fresh RemoteConfigServiceImpl is created per request, so provideSplitConfigService and any
     * other PrefsReader consumer each get their own instance.
     */
    @Provides
    fun provideRemoteConfigService(): PrefsReader {
        return RemoteConfigServiceImpl()
    }

    /**
     * With no scope, every SplitTestChecker injection re-reads the manifest meta-data and builds a
     * new SplitTestProvider.
     */
    @Provides
    fun provideSplitConfigService(
        appContext: Application,
        remoteConfigService: PrefsReader,
        trackEventUseCase: TrackEventUseCase
    ): SplitTestChecker {
        // The true default survives only when getApplicationInfo throws. On a successful lookup
        // the assignment below overwrites it even when the key is absent.
        var remoteSplittingEnabled = true
        // NameNotFoundException is the only exception caught. Any other exception from the package
        // manager propagates out of the provider and fails the injection.
        try {
            // GET_META_DATA is needed for ai.metaData to be filled in. Without that flag, metaData
            // stays null and remoteSplittingEnabled ends up false.
            val ai = appContext.packageManager.getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
            // Example: meta-data holding remote_splitting_enabled=true yields true, an absent key
            // or false yields false, and a failed package lookup keeps true.
            val metaData = ai.metaData
            // Reads the manifest meta-data key "remote_splitting_enabled". A missing key, or no
            // meta-data at all (metaData is then null), turns remote splitting off rather than
            // keeping the default.
            remoteSplittingEnabled = metaData?.getBoolean("remote_splitting_enabled") == true
        } catch (e: PackageManager.NameNotFoundException) {
            // The stack trace is printed and provisioning continues with the default of true
            // instead of failing.
            e.printStackTrace()
        }
        // The flag is passed as the third argument. The provider receives the PrefsReader and
        // TrackEventUseCase built for this call.
        return SplitTestProvider(remoteConfigService, trackEventUseCase, remoteSplittingEnabled)
    }

    /**
     * One launcher for the app: the Application registers it for the activities, and the slots
     * queue their banners on it.
     */
    @Provides
    @Singleton
    fun provideSessionConfig(): BannerSlotLauncher {
        // The excludeActivities entries use Class.name, so they are fully qualified names and
        // follow a rename or move of those activities automatically, which string literals would
        // not. packageFilter holds one package string that has to be edited by hand.
        val config = BannerSlotLauncherConfig(
            enableLogging = false,
            packageFilter = listOf(
                "com.gartavio.womancalendar"
            ),
            excludeActivities = listOf(
                LauncherActivity::class.java.name,
                OnBoardingEntryActivity::class.java.name,
                FullscreenBannerActivity::class.java.name
            )
        )
        // The config is fixed at construction. Because the method is @Singleton, changing it here
        // affects the one launcher the whole component shares.
        return BannerSlotLauncher(config)
    }

    /**
     * The activity injectors that injection.Injector reaches through the application.
     */
    @Module(
        subcomponents = [
            LauncherActivitySubcomponent::class, RootActivitySubcomponent::class, ActivityInjectors.OnBoardingEntryActivitySubcomponent::class,
            app.di2.AdGratefulDialogSubcomponent::class,
            app.di2.AdProgressActivitySubcomponent::class,
            app.di2.ConceptionContentActivitySubcomponent::class,
            app.di2.GuidePdfFragmentSubcomponent::class,
            app.di2.LandadorActivitySubcomponent::class,
            app.di2.LorviNiaEntryActivitySubcomponent::class,
            app.di2.MainCalendarActivitySubcomponent::class,
            app.di2.MultitimeReminderSettingsActivitySubcomponent::class,
            app.di2.PinSetupFragmentSubcomponent::class,
            app.di2.ProfileSettingsActivitySubcomponent::class,
            app.di2.PromoCodeActivitySubcomponent::class,
            app.di2.RealCycleLengthActivitySubcomponent::class,
            app.di2.ReminderListActivitySubcomponent::class,
            app.di2.PeriodEndReminderSettingsActivitySubcomponent::class,
            app.di2.OvulationReminderSettingsActivitySubcomponent::class,
            app.di2.DailyTasksReminderSettingsActivitySubcomponent::class,
            app.di2.DradarioReminderSettingsActivitySubcomponent::class,
            app.di2.ReviewPayWallActivitySubcomponent::class,
            app.di2.SelneRoInfoActivitySubcomponent::class,
            app.di2.SymptomListActivitySubcomponent::class,
            app.di2.TextNoteEditActivitySubcomponent::class,
            app.di2.TorviRioActivitySubcomponent::class,
            app.di2.IxneNexActivitySubcomponent::class,
            app.di2.UniversalCaldaLinActivitySubcomponent::class,
            app.di2.WidgetSubcomponent::class,
            app.di2.BasalTemperatureEditDialogSubcomponent::class,
            app.di2.SymptomStreakActivitySubcomponent::class,
            app.di2.ServiceSubcomponent2::class,
            app.di2.ThemeEditDialogSubcomponent::class,
            app.di2.ToolbarSubcomponent::class,
            app.di2.MainActivitySubcomponent::class,
            app.di2.BackupHelpActivitySubcomponent::class,
            app.di2.WorkerSubcomponent::class,
            app.di2.BackupHelpTabFragmentSubcomponent::class,
            app.di2.SyteRenViewerActivitySubcomponent::class,
            app.di2.QuestionSymptomsFragmentSubcomponent::class,
            app.di2.NoteAnalysisActivitySubcomponent::class,
            app.di2.NoteAnalysisDialogSubcomponent::class,
            app.di2.IntroActivitySubcomponent::class,
            app.di2.IntroUserChoicesActivitySubcomponent::class,
            app.di2.FreeThemesPromoActivitySubcomponent::class,
            app.di2.FullscreenBannerActivitySubcomponent::class,
            app.di2.ArticleViewerActivitySubcomponent::class,
            app.di2.AuthSettingsActivitySubcomponent::class,
            app.di2.AuthActivitySubcomponent::class,
            app.di2.AllStoriesActivitySubcomponent::class,
            app.di2.ContributorSubcomponent::class,
            app.di2.AssessmentEntryActivitySubcomponent::class,
            app.di2.NoteTypesOrderActivitySubcomponent::class,
            app.di.onboarding.IntroFragmentSubcomponent::class,
            app.di.onboarding.IntroReviewFragmentSubcomponent::class,
            app.di.onboarding.QuestionFragmentSubcomponent::class,
            app.di.onboarding.MultichoiceGoalFragmentSubcomponent::class,
            app.di.onboarding.DradarioReminderDialogSubcomponent::class,
            app.di.onboarding.OnBoardingTrackCycleFragmentSubcomponent::class,
            app.di.onboarding.OnBoardingPlanningPregnancyFragmentSubcomponent::class,
            app.di.onboarding.ValleZaRUFragmentSubcomponent::class,
            app.di.onboarding.YearOfBirthFragmentSubcomponent::class,
            app.di.onboarding.TermsPrivacyStepFragmentSubcomponent::class,
            app.di.onboarding.BriravikFragmentSubcomponent::class,
            app.di.onboarding.BriraVikProfileFragmentSubcomponent::class,
            app.di.onboarding.WelvaRixFragmentSubcomponent::class,
            app.di2.DelayReminderSettingsActivitySubcomponent::class,
            app.di2.ScreenSubcomponent::class,
            app.di.screens.FourthScreenInjector::class,
            app.di.screens.FirstScreenInjector::class,
            app.di.screens.EighthScreenInjector::class,
            app.di.factory5.ProviderInjectorFactory::class,
            app.di2.LordaZaSettingsActivitySubcomponent::class,
            app.di.onboarding.OnBoardingMainFlowFragmentSubcomponent::class,
            app.di.screens.ThirdScreenInjector::class,
            app.di.screens.FifthScreenInjector::class,
            app.di.screens.SixthScreenInjector::class,
            app.di.screens.SeventhScreenInjector::class,
            app.di.screens.NinthScreenInjector::class,
            app.di.screens.TenthScreenInjector::class,
            app.di.screens.EleventhScreenInjector::class,
            app.di.screens.ThirteenthScreenInjector::class,
            app.di.screens.FourteenthScreenInjector::class,
            app.di2.BackupCreateActivitySubcomponent::class,
            app.di2.CalendarEditActivitySubcomponent::class,
            app.di2.ZalvoTiaListActivitySubcomponent::class,
            app.di2.WeightActivitySubcomponent::class,
            app.di2.WeightEditDialogSubcomponent::class,
            app.di2.BackupRestoreActivitySubcomponent::class,
            app.di2.SolriTiaActivitySubcomponent::class,
            app.di2.TirednessQuizEntryActivitySubcomponent::class,
            app.di2.DailyTaskForConceptionActivitySubcomponent::class,
            app.di2.CycleUpdateSyncWorkerSubcomponent::class,
            app.di2.DoubledWidgetWorkerSubcomponent::class,
            app.di2.RemoteNotificationServiceSubcomponent::class,
            app.di2.ProfileSubcomponent2::class,
            app.di2.MainCalendarFragmentSubcomponent::class,
            app.di2.ReceiverSubcomponent::class,
            app.di2.CycleWidgetWorkerSubcomponent::class,
            app.di2.CalendarWidgetWorkerSubcomponent::class,
            app.di2.JackpotPayWallActivitySubcomponent::class,
            app.di2.WelcomeBackValleZaActivitySubcomponent::class,
            app.di2.ScoreFeatureDialogSubcomponent::class,
            app.di2.SubscriptionsActivitySubcomponent::class,
            app.di.screens.TwelfthScreenInjector::class,
            app.di2.LifestyleStatementStepFragmentSubcomponent::class,
            app.di2.LoadingStepFragmentSubcomponent::class,
            app.di2.WebContentActivitySubcomponent::class,
            app.di2.DeeplinkRouterActivitySubcomponent::class,
            app.di2.LastCycleDateFragmentSubcomponent::class,
            app.di2.PeriodLengthFragmentSubcomponent::class,
            app.di2.FeelSupportedFragmentSubcomponent::class,
            app.di2.SecurityPinStepFragmentSubcomponent::class,
            app.di2.StoryViewerActivitySubcomponent::class,
            app.di.factory5.ReceiverInjectorFactory::class,
            app.di.factory5.ServiceInjectorFactory::class,
            app.di.factory5.WorkerInjectorFactory::class,
            app.di.factory5.FragmentInjectorFactory::class,
            app.di.factory5.ActivityInjectorFactory::class,
            app.di.factory5.ObjectInjectorFactory::class,
            app.di.factory5.DialogInjectorFactory::class,
            app.di.factory5.ViewInjectorFactory::class,
            app.di2.WelvoRiaFragmentSubcomponent::class,
            app.di2.MilestoneAchievementActivitySubcomponent::class,
            app.di2.MilestoneStreakActivitySubcomponent::class,
            app.di2.MilestoneDetailActivitySubcomponent::class,
            app.di2.PelviTorActivitySubcomponent::class,
            app.di2.LansaNexActivitySubcomponent::class,
            app.di2.AboutCycleStepFragmentSubcomponent::class,
            app.di2.CycleLengthFragmentSubcomponent::class,
            app.di2.TodaySymptomsFragmentSubcomponent::class,
            app.di2.ZalbeRixValleZaFragmentSubcomponent::class,
            app.di2.SexBlockIntercutFragmentSubcomponent::class,
            app.di2.ExpertsStepFragmentSubcomponent::class,
            app.di2.ReachGoalStepFragmentSubcomponent::class,
            app.di2.PlanningChartFragmentSubcomponent::class,
            app.di2.PersonalizedApproachFragmentSubcomponent::class,
            app.di2.ConceptionPlanFragmentSubcomponent::class,
            app.di2.PregnancyCongratsFragmentSubcomponent::class,
            app.di2.CycleImpactStepFragmentSubcomponent::class,
            app.di2.LoadingFragmentSubcomponent::class,
            app.di2.ConceptionChancesFragmentSubcomponent::class,
            app.di2.AddWeightStepFragmentSubcomponent::class,
            app.di2.StandaloneStepFragmentSubcomponent::class,
            app.di2.PeriodLateBlockFragmentSubcomponent::class,
            app.di2.QuestionViewSubcomponent::class,
            app.di2.NotificationPermissionsActivitySubcomponent::class,
            app.di2.StandaloneStepActivitySubcomponent::class,
            app.di2.GoalFragmentSubcomponent::class,
            app.di2.SmallWidgetWorkerSubcomponent::class,
            app.di2.SelfCareV2InstrumentsFragmentSubcomponent::class,
            app.di2.SelfCareV2TestsFragmentSubcomponent::class,
            app.di2.SelfCareInitialFragmentSubcomponent::class,
            app.di2.CalculationFragmentSubcomponent::class,
            app.di2.FitnessLevelSummaryFragmentSubcomponent::class,
            app.di.screens.SecondScreenInjector::class,
            app.di2.MatchingGamePaywallActivitySubcomponent::class,
            app.di2.HolidayPayWallActivitySubcomponent::class,
            app.di2.BetaTesterOptionsActivitySubcomponent::class,
            app.di2.PayWallActivitySubcomponent::class,
            app.di2.DoubtPayWallActivitySubcomponent::class,
            app.di2.TrialPayWallActivitySubcomponent::class,
            app.di2.YourPricePayWallDialogSubcomponent::class,
            app.di2.PeriodReminderSetupFragmentSubcomponent::class,
            app.di2.OvulationReminderSetupFragmentSubcomponent::class,
            app.di2.PillTakeDialogSubcomponent::class,
            app.di2.PillLaterFragmentSubcomponent::class,
            app.di2.StoryOverlayPaywallFragmentSubcomponent::class,
            app.di2.AddWeightAndHeightFragmentSubcomponent::class,
            app.di2.SelfCareInstrumentsFragmentSubcomponent::class,
            app.di2.NorsaVanPhaseFragmentSubcomponent::class,
            app.di2.FenlaTraFragmentSubcomponent::class,
            app.di2.AssessmentCalculationFragmentSubcomponent::class,
            app.di2.NorsaVanFragmentSubcomponent::class,
            app.di2.PcosFlowFragmentSubcomponent::class,
            app.di2.SpecialEventDateTargetSubcomponent::class,
            app.di2.OnBoardingConceptionChancesFragmentSubcomponent::class,
            app.di2.FlowOnBoardingMainFlowFragmentSubcomponent::class,
            app.di2.OnBoardingMultichoiceGoalFragmentSubcomponent::class,
            app.di2.IntroStepFragmentSubcomponent::class,
            app.di2.HealthInsightsFragmentSubcomponent::class,
            app.di2.SpecialEventPlanFragmentSubcomponent::class,
            app.di2.TrackCycleFlowFragmentSubcomponent::class,
            app.di2.DueDateStoryFragmentSubcomponent::class,
            app.di2.MyCycleFragmentSubcomponent::class,
            app.di2.ValleZaComparisonFragmentSubcomponent::class,
            app.di2.WeightPickerHostSubcomponent::class,
            app.di2.AnniversaryDialogSubcomponent::class,
            app.di2.DayInfoTextNoteEditActivitySubcomponent::class,
            app.di2.OnBoardingActivitySubcomponent::class,
            app.di2.OnBoardingAdApparelleFragmentSubcomponent::class,
            app.di2.OnBoardingAdPGFragmentSubcomponent::class,
            app.di2.BriraVikStepFragmentSubcomponent::class,
            app.di2.OnBoardingAdSnuggsFragmentSubcomponent::class,
            app.di2.StepCalculationFragmentSubcomponent::class,
            app.di2.CareStepFragmentSubcomponent::class,
            app.di2.StepConceptionChancesFragmentSubcomponent::class,
            app.di2.ComparisonFragmentSubcomponent::class,
            app.di2.StepCycleLengthFragmentSubcomponent::class,
            app.di2.DischargeGetPregnantStepFragmentSubcomponent::class,
            app.di2.TrackCycleDischargeChartStepFragmentSubcomponent::class,
            app.di2.DischargeChartStepFragmentSubcomponent::class,
            app.di2.DoctorsStepFragmentSubcomponent::class,
            app.di2.StepExpertsStepFragmentSubcomponent::class,
            app.di2.DradarioMethodDialogSubcomponent::class,
            app.di2.StepMultichoiceGoalFragmentSubcomponent::class,
            app.di2.GoalOvulationReminderDialogSubcomponent::class,
            app.di2.ReminderOvulationReminderDialogSubcomponent::class,
            app.di2.GoalSimpleFragmentSubcomponent::class,
            app.di2.AddHeightStepFragmentSubcomponent::class,
            app.di2.StepLastCycleDateFragmentSubcomponent::class,
            app.di2.StepLoadingFragmentSubcomponent::class,
            app.di2.MoodChartStepFragmentSubcomponent::class,
            app.di2.NextPeriodOvulationStepFragmentSubcomponent::class,
            app.di2.StepPeriodLengthFragmentSubcomponent::class,
            app.di2.SecurityPinFragmentSubcomponent::class,
            app.di2.AccuratePredictionsStepFragmentSubcomponent::class,
            app.di2.ConceptionQuestionFragmentSubcomponent::class,
            app.di2.CycleQuestionFragmentSubcomponent::class,
            app.di2.DiscomfortQuestionFragmentSubcomponent::class,
            app.di2.DisorderQuestionFragmentSubcomponent::class,
            app.di2.DradarioQuestionFragmentSubcomponent::class,
            app.di2.MedicineQuestionFragmentSubcomponent::class,
            app.di2.MentalHealthQuestionFragmentSubcomponent::class,
            app.di2.MultichoiceQuestionFragmentSubcomponent::class,
            app.di2.NutritionQuestionFragmentSubcomponent::class,
            app.di2.PhysicalQuestionFragmentSubcomponent::class,
            app.di2.PregnancyQuestionFragmentSubcomponent::class,
            app.di2.SexQuestionFragmentSubcomponent::class,
            app.di2.SingleChoiceQuestionFragmentSubcomponent::class,
            app.di2.SkinQuestionFragmentSubcomponent::class,
            app.di2.SleepQuestionFragmentSubcomponent::class,
            app.di2.StepQuestionFragmentSubcomponent::class,
            app.di2.ReachGoalTrackCycleStepFragmentSubcomponent::class,
            app.di2.StepReachGoalStepFragmentSubcomponent::class,
            app.di2.OneReviewStepFragmentSubcomponent::class,
            app.di2.ReviewStepFragmentSubcomponent::class,
            app.di2.StoryStepFragmentSubcomponent::class,
            app.di2.TirednessQuizDescriptionStepFragmentSubcomponent::class,
            app.di2.TirednessQuizSummaryStepFragmentSubcomponent::class,
            app.di2.TrackedCyclesStepFragmentSubcomponent::class,
            app.di2.UnderstandStepFragmentSubcomponent::class,
            app.di2.GuidePayWallFragmentSubcomponent::class,
            app.di2.HealthPayWallDialogSubcomponent::class,
            app.di2.PopUpPayWallDialogSubcomponent::class,
            app.di2.RenewPayWallDialogSubcomponent::class,
            app.di2.SettingsActivitySubcomponent::class,
            app.di2.NoteAnalysisWorkerSubcomponent::class,
            app.di2.CycleStatisticsActivitySubcomponent::class,
            app.di2.SummaryStatisticsDialogSubcomponent::class,
            app.di2.SymptomListExpActivitySubcomponent::class,
            app.di2.ResultQuestionSymptomsFragmentSubcomponent::class,
            app.di2.QuestionQuestionSymptomsActivitySubcomponent::class,
            app.di2.SymptomQuestionSymptomsActivitySubcomponent::class,
            app.di2.QuestionSymptomsDialogSubcomponent::class,
            app.di2.ThemePreviewActivitySubcomponent::class,
            app.di2.DravelioBriravikFragmentSubcomponent::class,
            app.di2.GoalEditDialogSubcomponent::class,
            app.di2.NorsaVanDayItemFragmentSubcomponent::class,
            app.di2.AiAnalysisFragmentSubcomponent::class,
            app.di2.ExpertsFragmentSubcomponent::class,
            app.di2.AddGoalWeightFragmentSubcomponent::class,
            app.di2.OnBoardingPlanningChartFragmentSubcomponent::class,
            app.di2.OnBoardingPregnancyCongratsFragmentSubcomponent::class,
            app.di2.PremiumLifestyleStatementStepFragmentSubcomponent::class,
            app.di2.ReachGoalTrackCycleFragmentSubcomponent::class,
            app.di2.TermsPrivacySeparateStepFragmentSubcomponent::class,
            app.di2.OnBoardingWelvaRixFragmentSubcomponent::class,
            app.di2.OverlayPayWallFragmentSubcomponent::class,
            app.di2.Overlay2PayWallFragmentSubcomponent::class,
            app.di2.StoryOverlayPayWallFragmentSubcomponent::class,
            app.di2.OnBoardingPersonalizedApproachFragmentSubcomponent::class,
            app.di2.PillsPillLaterFragmentSubcomponent::class,
            app.di2.SelfCareFragmentSubcomponent::class,
            app.di2.SelfCareTestsFragmentSubcomponent::class,
            app.di2.ProfileCycleStatFragmentSubcomponent::class,
            app.di2.ContentStoryFragmentSubcomponent::class,
            app.di2.LandadorPromoStoryFragmentSubcomponent::class,
            app.di2.NoCyclesStoryFragmentSubcomponent::class,
            app.di2.SexDriveViewSubcomponent::class,
            app.di2.ConceptionChanceStoryViewSubcomponent::class,
            app.di2.PlanningPregnancyFlowFragmentSubcomponent::class,
            app.di2.WeightPlanFragmentSubcomponent::class,
        ]
    )
    interface ActivityInjectors {
        /**
         * Member injector for OnBoardingEntryActivity; its Factory creates one from an instance.
         */
        @Subcomponent
        interface OnBoardingEntryActivitySubcomponent : AndroidInjector<OnBoardingEntryActivity> {
            @Subcomponent.Factory
            interface Factory : AndroidInjector.Factory<OnBoardingEntryActivity>
        }

        // LauncherActivitySubcomponent is neither imported nor qualified, so it is the type in
        // this package, app.di2. A LauncherActivity asking the dispatching injector is served by
        // that subcomponent.
        @Binds
        @IntoMap
        @ClassKey(LauncherActivity::class)
        fun bindLauncherActivityInjector(factory: LauncherActivitySubcomponent.Factory): AndroidInjector.Factory<*>

        // RootActivitySubcomponent also resolves to app.di2. A map key can appear only once, and a
        // second @ClassKey(RootActivity::class) anywhere in the graph is a compile-time duplicate.
        @Binds
        @IntoMap
        @ClassKey(RootActivity::class)
        fun bindRootActivityInjector(factory: RootActivitySubcomponent.Factory): AndroidInjector.Factory<*>

        // Refers to the nested OnBoardingEntryActivitySubcomponent declared just above inside
        // ActivityInjectors, not to a top-level type.
        @Binds
        @IntoMap
        @ClassKey(OnBoardingEntryActivity::class)
        fun bindOnBoardingEntryActivityInjector(factory: OnBoardingEntryActivitySubcomponent.Factory): AndroidInjector.Factory<*>
    

        // This subcomponent exposes a Builder rather than a Factory. AndroidInjector.Builder is an
        // abstract class implementing AndroidInjector.Factory, so both kinds bind into the same
        // map value type.
        @Binds
        @IntoMap
        @ClassKey(ad.banner.ui.AdGratefulDialog::class)
        fun bindAdGratefulDialogSubcomponent(factory: app.di2.AdGratefulDialogSubcomponent.Builder): AndroidInjector.Factory<*>

        // Because the key class is not imported, it is written fully qualified. Moving
        // AdProgressActivity to another package means updating this annotation as well.
        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.ad.service.AdProgressActivity::class)
        fun bindAdProgressActivitySubcomponent(factory: app.di2.AdProgressActivitySubcomponent.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.conception.ui.ConceptionContentActivity::class)
        fun bindConceptionContentActivitySubcomponent(factory: app.di2.ConceptionContentActivitySubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.paywall.guide.pdf.ui.GuidePdfFragment::class)
        fun bindGuidePdfFragmentSubcomponent(factory: app.di2.GuidePdfFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.landador.exercise.ui.LandadorActivity::class)
        fun bindLandadorActivitySubcomponent(factory: app.di2.LandadorActivitySubcomponent.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.premium.entry.ui.LorviNiaEntryActivity::class)
        fun bindLorviNiaEntryActivitySubcomponent(factory: app.di2.LorviNiaEntryActivitySubcomponent.Builder): AndroidInjector.Factory<*>

        // MainCalendarActivity is keyed here. The separate calendar.main.MainCalendarFragment has
        // its own MainCalendarFragmentSubcomponent entry below, so activity and fragment are
        // injected independently.
        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.calendar.main.ui.MainCalendarActivity::class)
        fun bindMainCalendarActivitySubcomponent(factory: app.di2.MainCalendarActivitySubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.reminder.multitime.ui.MultitimeReminderSettingsActivity::class)
        fun bindMultitimeReminderSettingsActivitySubcomponent(factory: app.di2.MultitimeReminderSettingsActivitySubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.pin.setup.ui.PinSetupFragment::class)
        fun bindPinSetupFragmentSubcomponent(factory: app.di2.PinSetupFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.settings.profile.ui.ProfileSettingsActivity::class)
        fun bindProfileSettingsActivitySubcomponent(factory: app.di2.ProfileSettingsActivitySubcomponent.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.settings.promoCode.ui.PromoCodeActivity::class)
        fun bindPromoCodeActivitySubcomponent(factory: app.di2.PromoCodeActivitySubcomponent.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.cycle.length.ui.RealCycleLengthActivity::class)
        fun bindRealCycleLengthActivitySubcomponent(factory: app.di2.RealCycleLengthActivitySubcomponent.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.reminder.list.ui.ReminderListActivity::class)
        fun bindReminderListActivitySubcomponent(factory: app.di2.ReminderListActivitySubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.reminder.periodEnd.ui.PeriodEndReminderSettingsActivity::class)
        fun bindPeriodEndReminderSettingsActivitySubcomponent(factory: app.di2.PeriodEndReminderSettingsActivitySubcomponent.Builder): AndroidInjector.Factory<*>

        // The subcomponent is named for ovulation reminder settings, while the key is
        // reminder.ovulation.ui.LorveNiaSettingsActivity. Dispatch follows the key.
        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.reminder.ovulation.ui.LorveNiaSettingsActivity::class)
        fun bindOvulationReminderSettingsActivitySubcomponent(factory: app.di2.OvulationReminderSettingsActivitySubcomponent.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.reminder.dailyTasks.ui.DailyTasksReminderSettingsActivity::class)
        fun bindDailyTasksReminderSettingsActivitySubcomponent(factory: app.di2.DailyTasksReminderSettingsActivitySubcomponent.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.reminder.dradario.ui.DradarioReminderSettingsActivity::class)
        fun bindDradarioReminderSettingsActivitySubcomponent(factory: app.di2.DradarioReminderSettingsActivitySubcomponent.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity::class)
        fun bindReviewPayWallActivitySubcomponent(factory: app.di2.ReviewPayWallActivitySubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.cycle.info.ui.SelneRoInfoActivity::class)
        fun bindSelneRoInfoActivitySubcomponent(factory: app.di2.SelneRoInfoActivitySubcomponent.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.symptom.list.ui.SymptomListActivity::class)
        fun bindSymptomListActivitySubcomponent(factory: app.di2.SymptomListActivitySubcomponent.Builder): AndroidInjector.Factory<*>

        // The key is symptom.list.text.ui.TextNoteEditActivity. A different class with the same
        // simple name, dayinfo.note.text.edit.ui.TextNoteEditActivity, is keyed separately to
        // DayInfoTextNoteEditActivitySubcomponent.
        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.symptom.list.text.ui.TextNoteEditActivity::class)
        fun bindTextNoteEditActivitySubcomponent(factory: app.di2.TextNoteEditActivitySubcomponent.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.torviRio.ui.TorviRioActivity::class)
        fun bindTorviRioActivitySubcomponent(factory: app.di2.TorviRioActivitySubcomponent.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.cycle.decode.ui.IxneNexActivity::class)
        fun bindIxneNexActivitySubcomponent(factory: app.di2.IxneNexActivitySubcomponent.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.paywall.sale.ui.UniversalCaldaLinActivity::class)
        fun bindUniversalCaldaLinActivitySubcomponent(factory: app.di2.UniversalCaldaLinActivitySubcomponent.Builder): AndroidInjector.Factory<*>

        // The map key is app.selfcare2.SelfCareV2Fragment even though the subcomponent is named
        // WidgetSubcomponent. Lookups follow the key, so SelfCareV2Fragment is the class this
        // injector serves.
        @Binds
        @IntoMap
        @ClassKey(app.selfcare2.SelfCareV2Fragment::class)
        fun bindWidgetSubcomponent(factory: app.di2.WidgetSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.basal.edit.ui.BasalTemperatureEditDialog::class)
        fun bindBasalTemperatureEditDialogSubcomponent(factory: app.di2.BasalTemperatureEditDialogSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.symptom.streak.ui.SymptomStreakActivity::class)
        fun bindSymptomStreakActivitySubcomponent(factory: app.di2.SymptomStreakActivitySubcomponent.Builder): AndroidInjector.Factory<*>

        // ServiceSubcomponent2's Builder is registered under ZenleVexCountdownFragment. This
        // fragment, not a service, is what it injects.
        @Binds
        @IntoMap
        @ClassKey(app.zenlevex.ZenleVexCountdownFragment::class)
        fun bindServiceSubcomponent2(factory: app.di2.ServiceSubcomponent2.Builder): AndroidInjector.Factory<*>

        // ThemeEditDialog lives in settings.theme.ui, which is outside the
        // com.gartavio.womancalendar packages used by most keys here.
        @Binds
        @IntoMap
        @ClassKey(settings.theme.ui.ThemeEditDialog::class)
        fun bindThemeEditDialogSubcomponent(factory: app.di2.ThemeEditDialogSubcomponent.Builder): AndroidInjector.Factory<*>

        // ToolbarSubcomponent serves app.di.selfcare2.SelfCareFragment. A different class,
        // selfcare.main.ui.SelfCareFragment, is keyed to SelfCareFragmentSubcomponent further
        // down.
        @Binds
        @IntoMap
        @ClassKey(app.di.selfcare2.SelfCareFragment::class)
        fun bindToolbarSubcomponent(factory: app.di2.ToolbarSubcomponent.Factory): AndroidInjector.Factory<*>

        // MainActivitySubcomponent serves app.torronix.MyCycleFragment. The similarly named
        // app.torronix.ui.MyCycleFragment has its own MyCycleFragmentSubcomponent entry.
        @Binds
        @IntoMap
        @ClassKey(app.torronix.MyCycleFragment::class)
        fun bindMainActivitySubcomponent(factory: app.di2.MainActivitySubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.backup.help.ui.BackupHelpActivity::class)
        fun bindBackupHelpActivitySubcomponent(factory: app.di2.BackupHelpActivitySubcomponent.Builder): AndroidInjector.Factory<*>

        // WorkerSubcomponent is bound under ProfileAppSettingsFragment, so that settings fragment
        // is injected through it.
        @Binds
        @IntoMap
        @ClassKey(app.settings.ui.ProfileAppSettingsFragment::class)
        fun bindWorkerSubcomponent(factory: app.di2.WorkerSubcomponent.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.backup.help.tab.ui.BackupHelpTabFragment::class)
        fun bindBackupHelpTabFragmentSubcomponent(factory: app.di2.BackupHelpTabFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.symptom.question.viewer.ui.SyteRenViewerActivity::class)
        fun bindSyteRenViewerActivitySubcomponent(factory: app.di2.SyteRenViewerActivitySubcomponent.Builder): AndroidInjector.Factory<*>

        // QuestionSymptomsFragment here is the symptom.question.ui class.
        // ResultQuestionSymptomsFragment and the two QuestionSymptomsActivity classes each have
        // separate entries.
        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.symptom.question.ui.QuestionSymptomsFragment::class)
        fun bindQuestionSymptomsFragmentSubcomponent(factory: app.di2.QuestionSymptomsFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

        // The activity and the dialog for note analysis, bound in this entry and the next, use
        // distinct subcomponents. The NoteAnalysisWorker has a third one.
        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.statistics.analysis.screen.ui.NoteAnalysisActivity::class)
        fun bindNoteAnalysisActivitySubcomponent(factory: app.di2.NoteAnalysisActivitySubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.statistics.analysis.dialog.ui.NoteAnalysisDialog::class)
        fun bindNoteAnalysisDialogSubcomponent(factory: app.di2.NoteAnalysisDialogSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.intro.ui.IntroActivity::class)
        fun bindIntroActivitySubcomponent(factory: app.di2.IntroActivitySubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.intro.userChoices.ui.IntroUserChoicesActivity::class)
        fun bindIntroUserChoicesActivitySubcomponent(factory: app.di2.IntroUserChoicesActivitySubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.themes.ui.FreeThemesPromoActivity::class)
        fun bindFreeThemesPromoActivitySubcomponent(factory: app.di2.FreeThemesPromoActivitySubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.banners.fullscreen.ui.FullscreenBannerActivity::class)
        fun bindFullscreenBannerActivitySubcomponent(factory: app.di2.FullscreenBannerActivitySubcomponent.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.article.view.ui.ArticleViewerActivity::class)
        fun bindArticleViewerActivitySubcomponent(factory: app.di2.ArticleViewerActivitySubcomponent.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.settings.auth.ui.AuthSettingsActivity::class)
        fun bindAuthSettingsActivitySubcomponent(factory: app.di2.AuthSettingsActivitySubcomponent.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.pin.auth.ui.AuthActivity::class)
        fun bindAuthActivitySubcomponent(factory: app.di2.AuthActivitySubcomponent.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.story.all.ui.AllStoriesActivity::class)
        fun bindAllStoriesActivitySubcomponent(factory: app.di2.AllStoriesActivitySubcomponent.Builder): AndroidInjector.Factory<*>

        // ContributorSubcomponent is the injector for selfcare.SelfCareEntryFragment.
        @Binds
        @IntoMap
        @ClassKey(selfcare.SelfCareEntryFragment::class)
        fun bindContributorSubcomponent(factory: app.di2.ContributorSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.assessments.entry.ui.AssessmentEntryActivity::class)
        fun bindAssessmentEntryActivitySubcomponent(factory: app.di2.AssessmentEntryActivitySubcomponent.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.settings.note.ui.NoteTypesOrderActivity::class)
        fun bindNoteTypesOrderActivitySubcomponent(factory: app.di2.NoteTypesOrderActivitySubcomponent.Builder): AndroidInjector.Factory<*>

        // From here the app.di.onboarding subcomponents begin. Their keys sit in short packages
        // such as intro, review and question, not in the com.gartavio.womancalendar tree.
        @Binds
        @IntoMap
        @ClassKey(intro.IntroFragment::class)
        fun bindIntroFragmentSubcomponent(factory: app.di.onboarding.IntroFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(review.IntroReviewFragment::class)
        fun bindIntroReviewFragmentSubcomponent(factory: app.di.onboarding.IntroReviewFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        // question.QuestionFragment differs from onboarding.step.questions.ui.QuestionFragment,
        // which StepQuestionFragmentSubcomponent serves. Because keys are full classes, both can
        // coexist.
        @Binds
        @IntoMap
        @ClassKey(question.QuestionFragment::class)
        fun bindQuestionFragmentSubcomponent(factory: app.di.onboarding.QuestionFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        // Three different MultichoiceGoalFragment classes are keyed in this module. They live in
        // onboarding.goal here, app.onboarding.goal and onboarding.step.goal.multichoice.ui, and
        // each has its own subcomponent.
        @Binds
        @IntoMap
        @ClassKey(onboarding.goal.MultichoiceGoalFragment::class)
        fun bindMultichoiceGoalFragmentSubcomponent(factory: app.di.onboarding.MultichoiceGoalFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.ui.DradarioReminderDialog::class)
        fun bindDradarioReminderDialogSubcomponent(factory: app.di.onboarding.DradarioReminderDialogSubcomponent.Factory): AndroidInjector.Factory<*>

        // The key class is in package onboarding6, while the subcomponent lives in
        // app.di.onboarding.
        @Binds
        @IntoMap
        @ClassKey(onboarding6.OnBoardingTrackCycleFragment::class)
        fun bindOnBoardingTrackCycleFragmentSubcomponent(factory: app.di.onboarding.OnBoardingTrackCycleFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(app.garbetec.OnBoardingPlanningPregnancyFragment::class)
        fun bindOnBoardingPlanningPregnancyFragmentSubcomponent(factory: app.di.onboarding.OnBoardingPlanningPregnancyFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(valleza.ValleZaRUFragment::class)
        fun bindValleZaRUFragmentSubcomponent(factory: app.di.onboarding.ValleZaRUFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.birth.ui.YearOfBirthFragment::class)
        fun bindYearOfBirthFragmentSubcomponent(factory: app.di.onboarding.YearOfBirthFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.termsPrivacy.ui.TermsPrivacyStepFragment::class)
        fun bindTermsPrivacyStepFragmentSubcomponent(factory: app.di.onboarding.TermsPrivacyStepFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        // onboarding.briravik.BriravikFragment is keyed here. dravelio.BriravikFragment is another
        // class, served by DravelioBriravikFragmentSubcomponent.
        @Binds
        @IntoMap
        @ClassKey(onboarding.briravik.BriravikFragment::class)
        fun bindBriravikFragmentSubcomponent(factory: app.di.onboarding.BriravikFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(registration.BriraVikProfileFragment::class)
        fun bindBriraVikProfileFragmentSubcomponent(factory: app.di.onboarding.BriraVikProfileFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        // jalsanix.WelvaRixFragment is keyed here. onboarding.welvarix.WelvaRixFragment is keyed
        // separately to OnBoardingWelvaRixFragmentSubcomponent.
        @Binds
        @IntoMap
        @ClassKey(jalsanix.WelvaRixFragment::class)
        fun bindWelvaRixFragmentSubcomponent(factory: app.di.onboarding.WelvaRixFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.reminder.delay.ui.DelayReminderSettingsActivity::class)
        fun bindDelayReminderSettingsActivitySubcomponent(factory: app.di2.DelayReminderSettingsActivitySubcomponent.Builder): AndroidInjector.Factory<*>

        // ScreenSubcomponent serves goal.ui.GoalEditDialogFragment. The lc0.GoalEditDialog further
        // down is a different class with GoalEditDialogSubcomponent.
        @Binds
        @IntoMap
        @ClassKey(goal.ui.GoalEditDialogFragment::class)
        fun bindScreenSubcomponent(factory: app.di2.ScreenSubcomponent.Builder): AndroidInjector.Factory<*>

        // The app.di.screens injectors start here. FourthScreenInjector serves KotexFlowFragment,
        // and the ordinal in each injector's name does not follow the order of these entries.
        @Binds
        @IntoMap
        @ClassKey(app.onboarding.flow2.KotexFlowFragment::class)
        fun bindFourthScreenInjector(factory: app.di.screens.FourthScreenInjector.Builder): AndroidInjector.Factory<*>

        // FirstScreenInjector serves assessment2.AssessmentCalculationFragment. The
        // app.assessment.inject class of the same simple name has
        // AssessmentCalculationFragmentSubcomponent.
        @Binds
        @IntoMap
        @ClassKey(assessment2.AssessmentCalculationFragment::class)
        fun bindFirstScreenInjector(factory: app.di.screens.FirstScreenInjector.Builder): AndroidInjector.Factory<*>

        // EighthScreenInjector serves pcos.injection.PcosFlowFragment.
        // app.di.pcos.PcosFlowFragment is a separate class keyed to PcosFlowFragmentSubcomponent.
        @Binds
        @IntoMap
        @ClassKey(pcos.injection.PcosFlowFragment::class)
        fun bindEighthScreenInjector(factory: app.di.screens.EighthScreenInjector.Builder): AndroidInjector.Factory<*>

        // ProviderInjectorFactory, from app.di.factory5, serves
        // story.cycle.phase.NorsaVanPhaseFragment. af0.NorsaVanPhaseFragment is keyed separately
        // to NorsaVanPhaseFragmentSubcomponent.
        @Binds
        @IntoMap
        @ClassKey(story.cycle.phase.NorsaVanPhaseFragment::class)
        fun bindProviderInjectorFactory(factory: app.di.factory5.ProviderInjectorFactory.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.reminder.period.ui.LordaZaSettingsActivity::class)
        fun bindLordaZaSettingsActivitySubcomponent(factory: app.di2.LordaZaSettingsActivitySubcomponent.Builder): AndroidInjector.Factory<*>

        // app.onboarding2.OnBoardingMainFlowFragment is keyed here.
        // app.onboarding.flow.OnBoardingMainFlowFragment is a different class handled by
        // FlowOnBoardingMainFlowFragmentSubcomponent.
        @Binds
        @IntoMap
        @ClassKey(app.onboarding2.OnBoardingMainFlowFragment::class)
        fun bindOnBoardingMainFlowFragmentSubcomponent(factory: app.di.onboarding.OnBoardingMainFlowFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        // ThirdScreenInjector is bound to KotexFinishStepFragment, the finishing step that sits
        // next to KotexFlowFragment's entry.
        @Binds
        @IntoMap
        @ClassKey(app.onboarding.kotexfinish.KotexFinishStepFragment::class)
        fun bindThirdScreenInjector(factory: app.di.screens.ThirdScreenInjector.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(app.onboarding.assessment.KotexMainFlowFragment::class)
        fun bindFifthScreenInjector(factory: app.di.screens.FifthScreenInjector.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(ui.kotex.summary.ZalviRexStepFragment::class)
        fun bindSixthScreenInjector(factory: app.di.screens.SixthScreenInjector.Builder): AndroidInjector.Factory<*>

        // SeventhScreenInjector serves ObdeRenStepFragment in onboarding.assessments.pcos.
        @Binds
        @IntoMap
        @ClassKey(onboarding.assessments.pcos.ObdeRenStepFragment::class)
        fun bindSeventhScreenInjector(factory: app.di.screens.SeventhScreenInjector.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(app.onboarding.assessment.PcosMainFlowFragment::class)
        fun bindNinthScreenInjector(factory: app.di.screens.NinthScreenInjector.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(app.pcos.summary.PCOSSummaryStepFragment::class)
        fun bindTenthScreenInjector(factory: app.di.screens.TenthScreenInjector.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(onboarding.assessments.tiredness.TirednessAssessmentDescriptionStepFragment::class)
        fun bindEleventhScreenInjector(factory: app.di.screens.EleventhScreenInjector.Builder): AndroidInjector.Factory<*>

        // ThirteenthScreenInjector serves app.tiredness2.TirednessFragment, while
        // FourteenthScreenInjector below serves TirednessMainFlowFragment.
        @Binds
        @IntoMap
        @ClassKey(app.tiredness2.TirednessFragment::class)
        fun bindThirteenthScreenInjector(factory: app.di.screens.ThirteenthScreenInjector.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(app.onboarding.assessment.TirednessMainFlowFragment::class)
        fun bindFourteenthScreenInjector(factory: app.di.screens.FourteenthScreenInjector.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.backup.create.ui.BackupCreateActivity::class)
        fun bindBackupCreateActivitySubcomponent(factory: app.di2.BackupCreateActivitySubcomponent.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.calendar.edit.ui.CalendarEditActivity::class)
        fun bindCalendarEditActivitySubcomponent(factory: app.di2.CalendarEditActivitySubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.basal.list.ui.ZalvoTiaListActivity::class)
        fun bindZalvoTiaListActivitySubcomponent(factory: app.di2.ZalvoTiaListActivitySubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.weight.list.ui.WeightActivity::class)
        fun bindWeightActivitySubcomponent(factory: app.di2.WeightActivitySubcomponent.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.weight.edit.ui.WeightEditDialog::class)
        fun bindWeightEditDialogSubcomponent(factory: app.di2.WeightEditDialogSubcomponent.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.backup.restore.ui.BackupRestoreActivity::class)
        fun bindBackupRestoreActivitySubcomponent(factory: app.di2.BackupRestoreActivitySubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.backup.promo.ui.SolriTiaActivity::class)
        fun bindSolriTiaActivitySubcomponent(factory: app.di2.SolriTiaActivitySubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.tiredness.entry.ui.TirednessQuizEntryActivity::class)
        fun bindTirednessQuizEntryActivitySubcomponent(factory: app.di2.TirednessQuizEntryActivitySubcomponent.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.dailyTask.ui.DailyTaskForConceptionActivity::class)
        fun bindDailyTaskForConceptionActivitySubcomponent(factory: app.di2.DailyTaskForConceptionActivitySubcomponent.Builder): AndroidInjector.Factory<*>

        // Workers take part in this map like screens do. A worker is injected only when its own
        // code asks the dispatching injector to inject it, because the map entry alone does
        // nothing.
        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.cycle.worker.CycleUpdateSyncWorker::class)
        fun bindCycleUpdateSyncWorkerSubcomponent(factory: app.di2.CycleUpdateSyncWorkerSubcomponent.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.widget.doubled.ui.DoubledWidgetWorker::class)
        fun bindDoubledWidgetWorkerSubcomponent(factory: app.di2.DoubledWidgetWorkerSubcomponent.Builder): AndroidInjector.Factory<*>

        // RemoteNotificationService is injected through the same class-keyed map. Its Factory must
        // create the subcomponent from the service instance passed in.
        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.reminder.remote.RemoteNotificationService::class)
        fun bindRemoteNotificationServiceSubcomponent(factory: app.di2.RemoteNotificationServiceSubcomponent.Factory): AndroidInjector.Factory<*>

        // ProfileSubcomponent2's Factory is keyed to app.elnelin.RalmeLiaDialogFragment.
        @Binds
        @IntoMap
        @ClassKey(app.elnelin.RalmeLiaDialogFragment::class)
        fun bindProfileSubcomponent2(factory: app.di2.ProfileSubcomponent2.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(calendar.main.MainCalendarFragment::class)
        fun bindMainCalendarFragmentSubcomponent(factory: app.di2.MainCalendarFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        // ReceiverSubcomponent serves app.profile.stats.ProfileCycleStatFragment.
        // settings.stats.ui.ProfileCycleStatFragment is keyed separately to
        // ProfileCycleStatFragmentSubcomponent.
        @Binds
        @IntoMap
        @ClassKey(app.profile.stats.ProfileCycleStatFragment::class)
        fun bindReceiverSubcomponent(factory: app.di2.ReceiverSubcomponent.Builder): AndroidInjector.Factory<*>

        // The cycle, calendar, doubled and small widget workers each have their own entry. Adding
        // another widget worker needs its own subcomponent and key.
        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.widget.cycle.ui.CycleWidgetWorker::class)
        fun bindCycleWidgetWorkerSubcomponent(factory: app.di2.CycleWidgetWorkerSubcomponent.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.widget.calendar.ui.CalendarWidgetWorker::class)
        fun bindCalendarWidgetWorkerSubcomponent(factory: app.di2.CalendarWidgetWorkerSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.paywall.jackpot.ui.JackpotPayWallActivity::class)
        fun bindJackpotPayWallActivitySubcomponent(factory: app.di2.JackpotPayWallActivitySubcomponent.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.paywall.valleza.ui.WelcomeBackValleZaActivity::class)
        fun bindWelcomeBackValleZaActivitySubcomponent(factory: app.di2.WelcomeBackValleZaActivitySubcomponent.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.selfcare.score.ui.ScoreFeatureDialog::class)
        fun bindScoreFeatureDialogSubcomponent(factory: app.di2.ScoreFeatureDialogSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.settings.subscriptions.ui.SubscriptionsActivity::class)
        fun bindSubscriptionsActivitySubcomponent(factory: app.di2.SubscriptionsActivitySubcomponent.Builder): AndroidInjector.Factory<*>

        // TwelfthScreenInjector serves twelfth.TwelfthScreen.
        @Binds
        @IntoMap
        @ClassKey(twelfth.TwelfthScreen::class)
        fun bindTwelfthScreenInjector(factory: app.di.screens.TwelfthScreenInjector.Builder): AndroidInjector.Factory<*>

        // app.lifestyle.LifestyleStatementStepFragment is keyed here.
        // onboarding.premium.lifestyle.LifestyleStatementStepFragment uses
        // PremiumLifestyleStatementStepFragmentSubcomponent.
        @Binds
        @IntoMap
        @ClassKey(app.lifestyle.LifestyleStatementStepFragment::class)
        fun bindLifestyleStatementStepFragmentSubcomponent(factory: app.di2.LifestyleStatementStepFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(app.onboarding.loading.LoadingStepFragment::class)
        fun bindLoadingStepFragmentSubcomponent(factory: app.di2.LoadingStepFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.webContent.WebContentActivity::class)
        fun bindWebContentActivitySubcomponent(factory: app.di2.WebContentActivitySubcomponent.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.deeplink.router.DeeplinkRouterActivity::class)
        fun bindDeeplinkRouterActivitySubcomponent(factory: app.di2.DeeplinkRouterActivitySubcomponent.Builder): AndroidInjector.Factory<*>

        // app.ui.lastcycle.LastCycleDateFragment differs from
        // onboarding.step.lastcycle.ui.LastCycleDateFragment, which is served by
        // StepLastCycleDateFragmentSubcomponent.
        @Binds
        @IntoMap
        @ClassKey(app.ui.lastcycle.LastCycleDateFragment::class)
        fun bindLastCycleDateFragmentSubcomponent(factory: app.di2.LastCycleDateFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        // app.onboarding.periodlength.PeriodLengthFragment has its own entry. The
        // onboarding.step.periodlength.ui class of the same name is bound to
        // StepPeriodLengthFragmentSubcomponent.
        @Binds
        @IntoMap
        @ClassKey(app.onboarding.periodlength.PeriodLengthFragment::class)
        fun bindPeriodLengthFragmentSubcomponent(factory: app.di2.PeriodLengthFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(app.onboarding.feelsupported.FeelSupportedFragment::class)
        fun bindFeelSupportedFragmentSubcomponent(factory: app.di2.FeelSupportedFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(app.onboarding.pin.SecurityPinStepFragment::class)
        fun bindSecurityPinStepFragmentSubcomponent(factory: app.di2.SecurityPinStepFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.story.view.viewer.ui.StoryViewerActivity::class)
        fun bindStoryViewerActivitySubcomponent(factory: app.di2.StoryViewerActivitySubcomponent.Factory): AndroidInjector.Factory<*>

        // The app.di.factory5 injectors, despite names like ReceiverInjectorFactory, are keyed to
        // story fragments. This one serves app.story.cycle.NorsaVanFragment, and
        // app.calendar.dayinfo.NorsaVanFragment is keyed separately.
        @Binds
        @IntoMap
        @ClassKey(app.story.cycle.NorsaVanFragment::class)
        fun bindReceiverInjectorFactory(factory: app.di.factory5.ReceiverInjectorFactory.Builder): AndroidInjector.Factory<*>

        // ServiceInjectorFactory serves story.cycle.day.NorsaVanDayItemFragment.
        // norsavan.NorsaVanDayItemFragment is a separate class with
        // NorsaVanDayItemFragmentSubcomponent.
        @Binds
        @IntoMap
        @ClassKey(story.cycle.day.NorsaVanDayItemFragment::class)
        fun bindServiceInjectorFactory(factory: app.di.factory5.ServiceInjectorFactory.Builder): AndroidInjector.Factory<*>

        // WorkerInjectorFactory serves app.story.due.DueDateStoryFragment.
        // app.story.duedate.DueDateStoryFragment is keyed to DueDateStoryFragmentSubcomponent.
        @Binds
        @IntoMap
        @ClassKey(app.story.due.DueDateStoryFragment::class)
        fun bindWorkerInjectorFactory(factory: app.di.factory5.WorkerInjectorFactory.Builder): AndroidInjector.Factory<*>

        // FragmentInjectorFactory serves story.content.spans.ContentStoryFragment.
        // story.content.ContentStoryFragment is keyed separately to
        // ContentStoryFragmentSubcomponent.
        @Binds
        @IntoMap
        @ClassKey(story.content.spans.ContentStoryFragment::class)
        fun bindFragmentInjectorFactory(factory: app.di.factory5.FragmentInjectorFactory.Builder): AndroidInjector.Factory<*>

        // ActivityInjectorFactory is keyed to app.story.conception.TelsaFenFragment, a fragment.
        @Binds
        @IntoMap
        @ClassKey(app.story.conception.TelsaFenFragment::class)
        fun bindActivityInjectorFactory(factory: app.di.factory5.ActivityInjectorFactory.Builder): AndroidInjector.Factory<*>

        // ObjectInjectorFactory serves story.sexdrive.view.SexDriveFragment. talrazo.SexDriveView,
        // a different class, has SexDriveViewSubcomponent.
        @Binds
        @IntoMap
        @ClassKey(story.sexdrive.view.SexDriveFragment::class)
        fun bindObjectInjectorFactory(factory: app.di.factory5.ObjectInjectorFactory.Builder): AndroidInjector.Factory<*>

        // DialogInjectorFactory serves app.story.view.NoCyclesStoryFragment.
        // talnerel.NoCyclesStoryFragment is keyed to NoCyclesStoryFragmentSubcomponent.
        @Binds
        @IntoMap
        @ClassKey(app.story.view.NoCyclesStoryFragment::class)
        fun bindDialogInjectorFactory(factory: app.di.factory5.DialogInjectorFactory.Builder): AndroidInjector.Factory<*>

        // ViewInjectorFactory serves story.kegel.ui.LandadorPromoStoryFragment.
        // story.landador.LandadorPromoStoryFragment is keyed to
        // LandadorPromoStoryFragmentSubcomponent.
        @Binds
        @IntoMap
        @ClassKey(story.kegel.ui.LandadorPromoStoryFragment::class)
        fun bindViewInjectorFactory(factory: app.di.factory5.ViewInjectorFactory.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(welvoria.WelvoRiaFragment::class)
        fun bindWelvoRiaFragmentSubcomponent(factory: app.di2.WelvoRiaFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.milestone.achievement.ui.MilestoneAchievementActivity::class)
        fun bindMilestoneAchievementActivitySubcomponent(factory: app.di2.MilestoneAchievementActivitySubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.milestone.streak.ui.MilestoneStreakActivity::class)
        fun bindMilestoneStreakActivitySubcomponent(factory: app.di2.MilestoneStreakActivitySubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.milestone.detail.ui.MilestoneDetailActivity::class)
        fun bindMilestoneDetailActivitySubcomponent(factory: app.di2.MilestoneDetailActivitySubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.cycle.details.ui.PelviTorActivity::class)
        fun bindPelviTorActivitySubcomponent(factory: app.di2.PelviTorActivitySubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.cycle.history.ui.LansaNexActivity::class)
        fun bindLansaNexActivitySubcomponent(factory: app.di2.LansaNexActivitySubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.aboutCycle.ui.AboutCycleStepFragment::class)
        fun bindAboutCycleStepFragmentSubcomponent(factory: app.di2.AboutCycleStepFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        // cyclelength2.CycleLengthFragment is keyed here. The onboarding.step.cyclelength.ui class
        // of the same name goes to StepCycleLengthFragmentSubcomponent.
        @Binds
        @IntoMap
        @ClassKey(cyclelength2.CycleLengthFragment::class)
        fun bindCycleLengthFragmentSubcomponent(factory: app.di2.CycleLengthFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(onboarding.symptoms.TodaySymptomsFragment::class)
        fun bindTodaySymptomsFragmentSubcomponent(factory: app.di2.TodaySymptomsFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(onboarding.valleza.ZalbeRixValleZaFragment::class)
        fun bindZalbeRixValleZaFragmentSubcomponent(factory: app.di2.ZalbeRixValleZaFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(app.onboarding.sex.SexBlockIntercutFragment::class)
        fun bindSexBlockIntercutFragmentSubcomponent(factory: app.di2.SexBlockIntercutFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        // app.injection.experts.ExpertsStepFragment differs from
        // onboarding.step.experts.ui.ExpertsStepFragment, which is served by
        // StepExpertsStepFragmentSubcomponent.
        @Binds
        @IntoMap
        @ClassKey(app.injection.experts.ExpertsStepFragment::class)
        fun bindExpertsStepFragmentSubcomponent(factory: app.di2.ExpertsStepFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        // The reachGoal.pregnant.ui ReachGoalStepFragment is keyed here. The reachGoal.ui class of
        // the same name is bound to StepReachGoalStepFragmentSubcomponent.
        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.reachGoal.pregnant.ui.ReachGoalStepFragment::class)
        fun bindReachGoalStepFragmentSubcomponent(factory: app.di2.ReachGoalStepFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        // app.onboarding.chart.PlanningChartFragment is keyed here.
        // onboarding.planning.ui.PlanningChartFragment uses
        // OnBoardingPlanningChartFragmentSubcomponent.
        @Binds
        @IntoMap
        @ClassKey(app.onboarding.chart.PlanningChartFragment::class)
        fun bindPlanningChartFragmentSubcomponent(factory: app.di2.PlanningChartFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        // app.onboarding.planning.PersonalizedApproachFragment has this entry.
        // personalized.PersonalizedApproachFragment is keyed to
        // OnBoardingPersonalizedApproachFragmentSubcomponent.
        @Binds
        @IntoMap
        @ClassKey(app.onboarding.planning.PersonalizedApproachFragment::class)
        fun bindPersonalizedApproachFragmentSubcomponent(factory: app.di2.PersonalizedApproachFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(conceptionplan.ConceptionPlanFragment::class)
        fun bindConceptionPlanFragmentSubcomponent(factory: app.di2.ConceptionPlanFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        // app.injection.pregnancycongrats.PregnancyCongratsFragment differs from
        // onboarding.pregnancy.congrats.PregnancyCongratsFragment, which is served by
        // OnBoardingPregnancyCongratsFragmentSubcomponent.
        @Binds
        @IntoMap
        @ClassKey(app.injection.pregnancycongrats.PregnancyCongratsFragment::class)
        fun bindPregnancyCongratsFragmentSubcomponent(factory: app.di2.PregnancyCongratsFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(onboarding.cycleimpact.CycleImpactStepFragment::class)
        fun bindCycleImpactStepFragmentSubcomponent(factory: app.di2.CycleImpactStepFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        // bz.LoadingFragment is keyed here. onboarding.step.loading.ui.LoadingFragment goes to
        // StepLoadingFragmentSubcomponent, and LoadingStepFragment has its own entry.
        @Binds
        @IntoMap
        @ClassKey(bz.LoadingFragment::class)
        fun bindLoadingFragmentSubcomponent(factory: app.di2.LoadingFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        // Three ConceptionChancesFragment classes are keyed in this module. They are in
        // onboarding.conception here, app.onboarding.conception and onboarding.step.chances.ui,
        // and each is served by a different subcomponent.
        @Binds
        @IntoMap
        @ClassKey(onboarding.conception.ConceptionChancesFragment::class)
        fun bindConceptionChancesFragmentSubcomponent(factory: app.di2.ConceptionChancesFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.weight.ui.AddWeightStepFragment::class)
        fun bindAddWeightStepFragmentSubcomponent(factory: app.di2.AddWeightStepFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(app.standalone.StandaloneStepFragment::class)
        fun bindStandaloneStepFragmentSubcomponent(factory: app.di2.StandaloneStepFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(app.jalrevik.PeriodLateBlockFragment::class)
        fun bindPeriodLateBlockFragmentSubcomponent(factory: app.di2.PeriodLateBlockFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        // questions.QuestionView is a view. Like the other view keys, it is injected only when the
        // view calls the dispatching injector with itself.
        @Binds
        @IntoMap
        @ClassKey(questions.QuestionView::class)
        fun bindQuestionViewSubcomponent(factory: app.di2.QuestionViewSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.permission.ui.NotificationPermissionsActivity::class)
        fun bindNotificationPermissionsActivitySubcomponent(factory: app.di2.NotificationPermissionsActivitySubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.standalone.ui.StandaloneStepActivity::class)
        fun bindStandaloneStepActivitySubcomponent(factory: app.di2.StandaloneStepActivitySubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.goal.ui.GoalFragment::class)
        fun bindGoalFragmentSubcomponent(factory: app.di2.GoalFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        // SmallWidgetWorker uses a Factory-based subcomponent, while the cycle and doubled widget
        // workers above are bound through Builders. The map treats both alike.
        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.widget.small.ui.SmallWidgetWorker::class)
        fun bindSmallWidgetWorkerSubcomponent(factory: app.di2.SmallWidgetWorkerSubcomponent.Factory): AndroidInjector.Factory<*>

        // selfcare.instruments.ui.SelfCareInstrumentsFragment is served by
        // SelfCareV2InstrumentsFragmentSubcomponent.
        // app.selfcare.instruments.SelfCareInstrumentsFragment is a separate class with
        // SelfCareInstrumentsFragmentSubcomponent.
        @Binds
        @IntoMap
        @ClassKey(selfcare.instruments.ui.SelfCareInstrumentsFragment::class)
        fun bindSelfCareV2InstrumentsFragmentSubcomponent(factory: app.di2.SelfCareV2InstrumentsFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        // The key class is mvp.inject.SelfCareV2TestsFragment.
        // selfcare.tests.ui.SelfCareTestsFragment is keyed separately near the end.
        @Binds
        @IntoMap
        @ClassKey(mvp.inject.SelfCareV2TestsFragment::class)
        fun bindSelfCareV2TestsFragmentSubcomponent(factory: app.di2.SelfCareV2TestsFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(app.ui.selfcare.SelfCareInitialFragment::class)
        fun bindSelfCareInitialFragmentSubcomponent(factory: app.di2.SelfCareInitialFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        // app.onboarding.calculation.CalculationFragment is keyed here.
        // onboarding.step.calculation.ui.CalculationFragment goes to
        // StepCalculationFragmentSubcomponent.
        @Binds
        @IntoMap
        @ClassKey(app.onboarding.calculation.CalculationFragment::class)
        fun bindCalculationFragmentSubcomponent(factory: app.di2.CalculationFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(app.injector.fitness.FitnessLevelSummaryFragment::class)
        fun bindFitnessLevelSummaryFragmentSubcomponent(factory: app.di2.FitnessLevelSummaryFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        // SecondScreenInjector is keyed to assessmentquestion.AssessmentQuestionFragment, far from
        // the other ordinal screen injectors in this list.
        @Binds
        @IntoMap
        @ClassKey(assessmentquestion.AssessmentQuestionFragment::class)
        fun bindSecondScreenInjector(factory: app.di.screens.SecondScreenInjector.Builder): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.paywall.matchinggame.ui.MatchingGamePaywallActivity::class)
        fun bindMatchingGamePaywallActivitySubcomponent(factory: app.di2.MatchingGamePaywallActivitySubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.paywall.holiday.ui.HolidayPayWallActivity::class)
        fun bindHolidayPayWallActivitySubcomponent(factory: app.di2.HolidayPayWallActivitySubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.beta.ui.BetaTesterOptionsActivity::class)
        fun bindBetaTesterOptionsActivitySubcomponent(factory: app.di2.BetaTesterOptionsActivitySubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.paywall.ui.PayWallActivity::class)
        fun bindPayWallActivitySubcomponent(factory: app.di2.PayWallActivitySubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.paywall.doubt.ui.DoubtPayWallActivity::class)
        fun bindDoubtPayWallActivitySubcomponent(factory: app.di2.DoubtPayWallActivitySubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.paywall.trial.ui.TrialPayWallActivity::class)
        fun bindTrialPayWallActivitySubcomponent(factory: app.di2.TrialPayWallActivitySubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.paywall.price.ui.YourPricePayWallDialog::class)
        fun bindYourPricePayWallDialogSubcomponent(factory: app.di2.YourPricePayWallDialogSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.reminder.period.ui.PeriodReminderSetupFragment::class)
        fun bindPeriodReminderSetupFragmentSubcomponent(factory: app.di2.PeriodReminderSetupFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.reminder.ovulation.ui.OvulationReminderSetupFragment::class)
        fun bindOvulationReminderSetupFragmentSubcomponent(factory: app.di2.OvulationReminderSetupFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        // PillTakeDialog, in package quasatra, is bound through a Builder.
        @Binds
        @IntoMap
        @ClassKey(quasatra.PillTakeDialog::class)
        fun bindPillTakeDialogSubcomponent(factory: app.di2.PillTakeDialogSubcomponent.Builder): AndroidInjector.Factory<*>

        // app.pills.reminder.PillLaterFragment is keyed here. privanor.PillLaterFragment is a
        // different class served by PillsPillLaterFragmentSubcomponent.
        @Binds
        @IntoMap
        @ClassKey(app.pills.reminder.PillLaterFragment::class)
        fun bindPillLaterFragmentSubcomponent(factory: app.di2.PillLaterFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

        // paywall.overlay3.StoryOverlayPaywallFragment, with a lower-case w in Paywall, is a
        // different class from paywall.storyoverlay.StoryOverlayPayWallFragment, which is keyed
        // further down with its own subcomponent.
        @Binds
        @IntoMap
        @ClassKey(paywall.overlay3.StoryOverlayPaywallFragment::class)
        fun bindStoryOverlayPaywallFragmentSubcomponent(factory: app.di2.StoryOverlayPaywallFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(app.onboarding.weightheight.AddWeightAndHeightFragment::class)
        fun bindAddWeightAndHeightFragmentSubcomponent(factory: app.di2.AddWeightAndHeightFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(app.selfcare.instruments.SelfCareInstrumentsFragment::class)
        fun bindSelfCareInstrumentsFragmentSubcomponent(factory: app.di2.SelfCareInstrumentsFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(af0.NorsaVanPhaseFragment::class)
        fun bindNorsaVanPhaseFragmentSubcomponent(factory: app.di2.NorsaVanPhaseFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(analyzing.FenlaTraFragment::class)
        fun bindFenlaTraFragmentSubcomponent(factory: app.di2.FenlaTraFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        // app.assessment.inject.AssessmentCalculationFragment is the second class of this name,
        // paired with AssessmentCalculationFragmentSubcomponent rather than FirstScreenInjector.
        @Binds
        @IntoMap
        @ClassKey(app.assessment.inject.AssessmentCalculationFragment::class)
        fun bindAssessmentCalculationFragmentSubcomponent(factory: app.di2.AssessmentCalculationFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(app.calendar.dayinfo.NorsaVanFragment::class)
        fun bindNorsaVanFragmentSubcomponent(factory: app.di2.NorsaVanFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(app.di.pcos.PcosFlowFragment::class)
        fun bindPcosFlowFragmentSubcomponent(factory: app.di2.PcosFlowFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        // SpecialEventDateTarget is keyed like a screen. Whatever object has that runtime class
        // must request injection itself.
        @Binds
        @IntoMap
        @ClassKey(app.injector.specialevent.SpecialEventDateTarget::class)
        fun bindSpecialEventDateTargetSubcomponent(factory: app.di2.SpecialEventDateTargetSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(app.onboarding.conception.ConceptionChancesFragment::class)
        fun bindOnBoardingConceptionChancesFragmentSubcomponent(factory: app.di2.OnBoardingConceptionChancesFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(app.onboarding.flow.OnBoardingMainFlowFragment::class)
        fun bindFlowOnBoardingMainFlowFragmentSubcomponent(factory: app.di2.FlowOnBoardingMainFlowFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(app.onboarding.goal.MultichoiceGoalFragment::class)
        fun bindOnBoardingMultichoiceGoalFragmentSubcomponent(factory: app.di2.OnBoardingMultichoiceGoalFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(app.onboarding.intro.IntroStepFragment::class)
        fun bindIntroStepFragmentSubcomponent(factory: app.di2.IntroStepFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(app.onboarding.prinelor.HealthInsightsFragment::class)
        fun bindHealthInsightsFragmentSubcomponent(factory: app.di2.HealthInsightsFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(app.onboarding.specialEvent.SpecialEventPlanFragment::class)
        fun bindSpecialEventPlanFragmentSubcomponent(factory: app.di2.SpecialEventPlanFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(app.onboarding.trackcycle.TrackCycleFlowFragment::class)
        fun bindTrackCycleFlowFragmentSubcomponent(factory: app.di2.TrackCycleFlowFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        // app.story.duedate.DueDateStoryFragment is distinct from the app.story.due class bound to
        // WorkerInjectorFactory above.
        @Binds
        @IntoMap
        @ClassKey(app.story.duedate.DueDateStoryFragment::class)
        fun bindDueDateStoryFragmentSubcomponent(factory: app.di2.DueDateStoryFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        // app.torronix.ui.MyCycleFragment gets MyCycleFragmentSubcomponent, while
        // app.torronix.MyCycleFragment goes to MainActivitySubcomponent.
        @Binds
        @IntoMap
        @ClassKey(app.torronix.ui.MyCycleFragment::class)
        fun bindMyCycleFragmentSubcomponent(factory: app.di2.MyCycleFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        // The subcomponent name starts with ValleZa, but the key is
        // app.ui.comparison.ComparisonFragment. onboarding.step.comparison.ui.ComparisonFragment
        // has ComparisonFragmentSubcomponent.
        @Binds
        @IntoMap
        @ClassKey(app.ui.comparison.ComparisonFragment::class)
        fun bindValleZaComparisonFragmentSubcomponent(factory: app.di2.ValleZaComparisonFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        // WeightPickerHost is registered by class like the fragments. The host object must pass
        // itself to the dispatching injector to be injected.
        @Binds
        @IntoMap
        @ClassKey(app.weightpicker.WeightPickerHost::class)
        fun bindWeightPickerHostSubcomponent(factory: app.di2.WeightPickerHostSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.anniversary.ui.AnniversaryDialog::class)
        fun bindAnniversaryDialogSubcomponent(factory: app.di2.AnniversaryDialogSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.dayinfo.note.text.edit.ui.TextNoteEditActivity::class)
        fun bindDayInfoTextNoteEditActivitySubcomponent(factory: app.di2.DayInfoTextNoteEditActivitySubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.entry.ui.OnBoardingActivity::class)
        fun bindOnBoardingActivitySubcomponent(factory: app.di2.OnBoardingActivitySubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.ad.apparelle.ui.OnBoardingAdApparelleFragment::class)
        fun bindOnBoardingAdApparelleFragmentSubcomponent(factory: app.di2.OnBoardingAdApparelleFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.ad.pg.ui.OnBoardingAdPGFragment::class)
        fun bindOnBoardingAdPGFragmentSubcomponent(factory: app.di2.OnBoardingAdPGFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.ad.registration.ui.BriraVikStepFragment::class)
        fun bindBriraVikStepFragmentSubcomponent(factory: app.di2.BriraVikStepFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.ad.snuggs.ui.OnBoardingAdSnuggsFragment::class)
        fun bindOnBoardingAdSnuggsFragmentSubcomponent(factory: app.di2.OnBoardingAdSnuggsFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.calculation.ui.CalculationFragment::class)
        fun bindStepCalculationFragmentSubcomponent(factory: app.di2.StepCalculationFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.care.ui.CareStepFragment::class)
        fun bindCareStepFragmentSubcomponent(factory: app.di2.CareStepFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.chances.ui.ConceptionChancesFragment::class)
        fun bindStepConceptionChancesFragmentSubcomponent(factory: app.di2.StepConceptionChancesFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.comparison.ui.ComparisonFragment::class)
        fun bindComparisonFragmentSubcomponent(factory: app.di2.ComparisonFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.cyclelength.ui.CycleLengthFragment::class)
        fun bindStepCycleLengthFragmentSubcomponent(factory: app.di2.StepCycleLengthFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.discharge.pregnant.ui.DischargeGetPregnantStepFragment::class)
        fun bindDischargeGetPregnantStepFragmentSubcomponent(factory: app.di2.DischargeGetPregnantStepFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        // trackCycle.ui.DischargeChartStepFragment and discharge.ui.DischargeChartStepFragment, in
        // the next entry, are different classes, each with its own subcomponent.
        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.discharge.trackCycle.ui.DischargeChartStepFragment::class)
        fun bindTrackCycleDischargeChartStepFragmentSubcomponent(factory: app.di2.TrackCycleDischargeChartStepFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.discharge.ui.DischargeChartStepFragment::class)
        fun bindDischargeChartStepFragmentSubcomponent(factory: app.di2.DischargeChartStepFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.doctors.ui.DoctorsStepFragment::class)
        fun bindDoctorsStepFragmentSubcomponent(factory: app.di2.DoctorsStepFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.experts.ui.ExpertsStepFragment::class)
        fun bindStepExpertsStepFragmentSubcomponent(factory: app.di2.StepExpertsStepFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.goal.dradario.ui.DradarioMethodDialog::class)
        fun bindDradarioMethodDialogSubcomponent(factory: app.di2.DradarioMethodDialogSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.goal.multichoice.ui.MultichoiceGoalFragment::class)
        fun bindStepMultichoiceGoalFragmentSubcomponent(factory: app.di2.StepMultichoiceGoalFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        // goal.ovulation.ui.OvulationReminderDialog and
        // goal.reminder.ovulation.ui.OvulationReminderDialog, in the next entry, share a simple
        // name but are separate keys.
        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.goal.ovulation.ui.OvulationReminderDialog::class)
        fun bindGoalOvulationReminderDialogSubcomponent(factory: app.di2.GoalOvulationReminderDialogSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.goal.reminder.ovulation.ui.OvulationReminderDialog::class)
        fun bindReminderOvulationReminderDialogSubcomponent(factory: app.di2.ReminderOvulationReminderDialogSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.goal.ui.GoalSimpleFragment::class)
        fun bindGoalSimpleFragmentSubcomponent(factory: app.di2.GoalSimpleFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.height.ui.AddHeightStepFragment::class)
        fun bindAddHeightStepFragmentSubcomponent(factory: app.di2.AddHeightStepFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.lastcycle.ui.LastCycleDateFragment::class)
        fun bindStepLastCycleDateFragmentSubcomponent(factory: app.di2.StepLastCycleDateFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.loading.ui.LoadingFragment::class)
        fun bindStepLoadingFragmentSubcomponent(factory: app.di2.StepLoadingFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.moodChart.ui.MoodChartStepFragment::class)
        fun bindMoodChartStepFragmentSubcomponent(factory: app.di2.MoodChartStepFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.nextPeriodOvulation.ui.NextPeriodOvulationStepFragment::class)
        fun bindNextPeriodOvulationStepFragmentSubcomponent(factory: app.di2.NextPeriodOvulationStepFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.periodlength.ui.PeriodLengthFragment::class)
        fun bindStepPeriodLengthFragmentSubcomponent(factory: app.di2.StepPeriodLengthFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.pin.ui.SecurityPinFragment::class)
        fun bindSecurityPinFragmentSubcomponent(factory: app.di2.SecurityPinFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.predictions.ui.AccuratePredictionsStepFragment::class)
        fun bindAccuratePredictionsStepFragmentSubcomponent(factory: app.di2.AccuratePredictionsStepFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.questions.conception.ui.ConceptionQuestionFragment::class)
        fun bindConceptionQuestionFragmentSubcomponent(factory: app.di2.ConceptionQuestionFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.questions.cycleRegularity.ui.CycleQuestionFragment::class)
        fun bindCycleQuestionFragmentSubcomponent(factory: app.di2.CycleQuestionFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.questions.discomfort.ui.DiscomfortQuestionFragment::class)
        fun bindDiscomfortQuestionFragmentSubcomponent(factory: app.di2.DiscomfortQuestionFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.questions.disorder.ui.DisorderQuestionFragment::class)
        fun bindDisorderQuestionFragmentSubcomponent(factory: app.di2.DisorderQuestionFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.questions.dradario.ui.DradarioQuestionFragment::class)
        fun bindDradarioQuestionFragmentSubcomponent(factory: app.di2.DradarioQuestionFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.questions.medicine.ui.MedicineQuestionFragment::class)
        fun bindMedicineQuestionFragmentSubcomponent(factory: app.di2.MedicineQuestionFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.questions.mental.ui.MentalHealthQuestionFragment::class)
        fun bindMentalHealthQuestionFragmentSubcomponent(factory: app.di2.MentalHealthQuestionFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.questions.multichoice.ui.MultichoiceQuestionFragment::class)
        fun bindMultichoiceQuestionFragmentSubcomponent(factory: app.di2.MultichoiceQuestionFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.questions.nutrition.ui.NutritionQuestionFragment::class)
        fun bindNutritionQuestionFragmentSubcomponent(factory: app.di2.NutritionQuestionFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.questions.physical.ui.PhysicalQuestionFragment::class)
        fun bindPhysicalQuestionFragmentSubcomponent(factory: app.di2.PhysicalQuestionFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.questions.pregnancy.ui.PregnancyQuestionFragment::class)
        fun bindPregnancyQuestionFragmentSubcomponent(factory: app.di2.PregnancyQuestionFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.questions.sex.ui.SexQuestionFragment::class)
        fun bindSexQuestionFragmentSubcomponent(factory: app.di2.SexQuestionFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.questions.singlechoice.ui.SingleChoiceQuestionFragment::class)
        fun bindSingleChoiceQuestionFragmentSubcomponent(factory: app.di2.SingleChoiceQuestionFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.questions.skin.ui.SkinQuestionFragment::class)
        fun bindSkinQuestionFragmentSubcomponent(factory: app.di2.SkinQuestionFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.questions.sleep.ui.SleepQuestionFragment::class)
        fun bindSleepQuestionFragmentSubcomponent(factory: app.di2.SleepQuestionFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.questions.ui.QuestionFragment::class)
        fun bindStepQuestionFragmentSubcomponent(factory: app.di2.StepQuestionFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.reachGoal.track.ui.ReachGoalTrackCycleStepFragment::class)
        fun bindReachGoalTrackCycleStepFragmentSubcomponent(factory: app.di2.ReachGoalTrackCycleStepFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.reachGoal.ui.ReachGoalStepFragment::class)
        fun bindStepReachGoalStepFragmentSubcomponent(factory: app.di2.StepReachGoalStepFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.review.ui.OneReviewStepFragment::class)
        fun bindOneReviewStepFragmentSubcomponent(factory: app.di2.OneReviewStepFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.review.ui.ReviewStepFragment::class)
        fun bindReviewStepFragmentSubcomponent(factory: app.di2.ReviewStepFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.story.ui.StoryStepFragment::class)
        fun bindStoryStepFragmentSubcomponent(factory: app.di2.StoryStepFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.tiredness.description.ui.TirednessQuizDescriptionStepFragment::class)
        fun bindTirednessQuizDescriptionStepFragmentSubcomponent(factory: app.di2.TirednessQuizDescriptionStepFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.tiredness.summary.ui.TirednessQuizSummaryStepFragment::class)
        fun bindTirednessQuizSummaryStepFragmentSubcomponent(factory: app.di2.TirednessQuizSummaryStepFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.trackedCycles.ui.TrackedCyclesStepFragment::class)
        fun bindTrackedCyclesStepFragmentSubcomponent(factory: app.di2.TrackedCyclesStepFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.onboarding.step.understand.ui.UnderstandStepFragment::class)
        fun bindUnderstandStepFragmentSubcomponent(factory: app.di2.UnderstandStepFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.paywall.guide.paywall.ui.GuidePayWallFragment::class)
        fun bindGuidePayWallFragmentSubcomponent(factory: app.di2.GuidePayWallFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.paywall.health.ui.HealthPayWallDialog::class)
        fun bindHealthPayWallDialogSubcomponent(factory: app.di2.HealthPayWallDialogSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.paywall.popup.ui.PopUpPayWallDialog::class)
        fun bindPopUpPayWallDialogSubcomponent(factory: app.di2.PopUpPayWallDialogSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.paywall.renew.ui.RenewPayWallDialog::class)
        fun bindRenewPayWallDialogSubcomponent(factory: app.di2.RenewPayWallDialogSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.settings.ui.SettingsActivity::class)
        fun bindSettingsActivitySubcomponent(factory: app.di2.SettingsActivitySubcomponent.Factory): AndroidInjector.Factory<*>

        // NoteAnalysisWorker is the third note-analysis entry, after the activity and the dialog.
        // It too is injected only when it asks the dispatching injector.
        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.statistics.analysis.worker.NoteAnalysisWorker::class)
        fun bindNoteAnalysisWorkerSubcomponent(factory: app.di2.NoteAnalysisWorkerSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.statistics.cycles.ui.CycleStatisticsActivity::class)
        fun bindCycleStatisticsActivitySubcomponent(factory: app.di2.CycleStatisticsActivitySubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.statistics.summary.ui.SummaryStatisticsDialog::class)
        fun bindSummaryStatisticsDialogSubcomponent(factory: app.di2.SummaryStatisticsDialogSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.symptom.list.experimental.ui.SymptomListExpActivity::class)
        fun bindSymptomListExpActivitySubcomponent(factory: app.di2.SymptomListExpActivitySubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.symptom.question.result.ui.ResultQuestionSymptomsFragment::class)
        fun bindResultQuestionSymptomsFragmentSubcomponent(factory: app.di2.ResultQuestionSymptomsFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        // symptom.question.ui.QuestionSymptomsActivity and symptom.ui.QuestionSymptomsActivity, in
        // the next entry, are distinct classes keyed to separate subcomponents.
        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.symptom.question.ui.QuestionSymptomsActivity::class)
        fun bindQuestionQuestionSymptomsActivitySubcomponent(factory: app.di2.QuestionQuestionSymptomsActivitySubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.symptom.ui.QuestionSymptomsActivity::class)
        fun bindSymptomQuestionSymptomsActivitySubcomponent(factory: app.di2.SymptomQuestionSymptomsActivitySubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.symptom.ui.QuestionSymptomsDialog::class)
        fun bindQuestionSymptomsDialogSubcomponent(factory: app.di2.QuestionSymptomsDialogSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(com.gartavio.womancalendar.theme.preview.ui.ThemePreviewActivity::class)
        fun bindThemePreviewActivitySubcomponent(factory: app.di2.ThemePreviewActivitySubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(dravelio.BriravikFragment::class)
        fun bindDravelioBriravikFragmentSubcomponent(factory: app.di2.DravelioBriravikFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        // lc0.GoalEditDialog has GoalEditDialogSubcomponent, unlike
        // goal.ui.GoalEditDialogFragment, which ScreenSubcomponent serves.
        @Binds
        @IntoMap
        @ClassKey(lc0.GoalEditDialog::class)
        fun bindGoalEditDialogSubcomponent(factory: app.di2.GoalEditDialogSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(norsavan.NorsaVanDayItemFragment::class)
        fun bindNorsaVanDayItemFragmentSubcomponent(factory: app.di2.NorsaVanDayItemFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(onboarding.aianalysis.AiAnalysisFragment::class)
        fun bindAiAnalysisFragmentSubcomponent(factory: app.di2.AiAnalysisFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(onboarding.experts.ExpertsFragment::class)
        fun bindExpertsFragmentSubcomponent(factory: app.di2.ExpertsFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(onboarding.goalweight.AddGoalWeightFragment::class)
        fun bindAddGoalWeightFragmentSubcomponent(factory: app.di2.AddGoalWeightFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(onboarding.planning.ui.PlanningChartFragment::class)
        fun bindOnBoardingPlanningChartFragmentSubcomponent(factory: app.di2.OnBoardingPlanningChartFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(onboarding.pregnancy.congrats.PregnancyCongratsFragment::class)
        fun bindOnBoardingPregnancyCongratsFragmentSubcomponent(factory: app.di2.OnBoardingPregnancyCongratsFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(onboarding.premium.lifestyle.LifestyleStatementStepFragment::class)
        fun bindPremiumLifestyleStatementStepFragmentSubcomponent(factory: app.di2.PremiumLifestyleStatementStepFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(onboarding.reachgoal.ReachGoalTrackCycleFragment::class)
        fun bindReachGoalTrackCycleFragmentSubcomponent(factory: app.di2.ReachGoalTrackCycleFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(onboarding.termsprivacy.TermsPrivacySeparateStepFragment::class)
        fun bindTermsPrivacySeparateStepFragmentSubcomponent(factory: app.di2.TermsPrivacySeparateStepFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(onboarding.welvarix.WelvaRixFragment::class)
        fun bindOnBoardingWelvaRixFragmentSubcomponent(factory: app.di2.OnBoardingWelvaRixFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        // paywall.overlay.ui.OverlayPayWallFragment and paywall.overlay2.OverlayPayWallFragment,
        // in the next entry, are separate classes with separate subcomponents.
        @Binds
        @IntoMap
        @ClassKey(paywall.overlay.ui.OverlayPayWallFragment::class)
        fun bindOverlayPayWallFragmentSubcomponent(factory: app.di2.OverlayPayWallFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(paywall.overlay2.OverlayPayWallFragment::class)
        fun bindOverlay2PayWallFragmentSubcomponent(factory: app.di2.Overlay2PayWallFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(paywall.storyoverlay.StoryOverlayPayWallFragment::class)
        fun bindStoryOverlayPayWallFragmentSubcomponent(factory: app.di2.StoryOverlayPayWallFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(personalized.PersonalizedApproachFragment::class)
        fun bindOnBoardingPersonalizedApproachFragmentSubcomponent(factory: app.di2.OnBoardingPersonalizedApproachFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(privanor.PillLaterFragment::class)
        fun bindPillsPillLaterFragmentSubcomponent(factory: app.di2.PillsPillLaterFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        // selfcare.main.ui.SelfCareFragment is served by SelfCareFragmentSubcomponent, not by the
        // ToolbarSubcomponent used for app.di.selfcare2.SelfCareFragment.
        @Binds
        @IntoMap
        @ClassKey(selfcare.main.ui.SelfCareFragment::class)
        fun bindSelfCareFragmentSubcomponent(factory: app.di2.SelfCareFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(selfcare.tests.ui.SelfCareTestsFragment::class)
        fun bindSelfCareTestsFragmentSubcomponent(factory: app.di2.SelfCareTestsFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(settings.stats.ui.ProfileCycleStatFragment::class)
        fun bindProfileCycleStatFragmentSubcomponent(factory: app.di2.ProfileCycleStatFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(story.content.ContentStoryFragment::class)
        fun bindContentStoryFragmentSubcomponent(factory: app.di2.ContentStoryFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(story.landador.LandadorPromoStoryFragment::class)
        fun bindLandadorPromoStoryFragmentSubcomponent(factory: app.di2.LandadorPromoStoryFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(talnerel.NoCyclesStoryFragment::class)
        fun bindNoCyclesStoryFragmentSubcomponent(factory: app.di2.NoCyclesStoryFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        // talrazo.SexDriveView and telsafen.ConceptionChanceStoryView, in the next entry, are
        // views and are injected only when they ask for it.
        @Binds
        @IntoMap
        @ClassKey(talrazo.SexDriveView::class)
        fun bindSexDriveViewSubcomponent(factory: app.di2.SexDriveViewSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(telsafen.ConceptionChanceStoryView::class)
        fun bindConceptionChanceStoryViewSubcomponent(factory: app.di2.ConceptionChanceStoryViewSubcomponent.Factory): AndroidInjector.Factory<*>

        @Binds
        @IntoMap
        @ClassKey(ui.onboarding.planning.PlanningPregnancyFlowFragment::class)
        fun bindPlanningPregnancyFlowFragmentSubcomponent(factory: app.di2.PlanningPregnancyFlowFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

        // Adding another injectable class takes two edits: its subcomponent goes into the
        // subcomponents array of this module, and a matching @Binds @IntoMap @ClassKey method goes
        // here. A class with no entry gets no injection through the dispatching injector.
        @Binds
        @IntoMap
        @ClassKey(ui.weightplan.WeightPlanFragment::class)
        fun bindWeightPlanFragmentSubcomponent(factory: app.di2.WeightPlanFragmentSubcomponent.Factory): AndroidInjector.Factory<*>
    }
}
