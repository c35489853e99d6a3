/*
 * Supplies application-level objects from a handful of inputs, chiefly the Application, the
 * key-value Storage, the SdkSession and the profile repository. Most methods construct a new
 * object on every call, and several feed each other through parameters. provideMarker's
 * MarkAdShownUseCase goes into provideAdSync, the two benefit storages go into
 * provideAdBenefitsRepository, AppUpdateManager goes into the update session tracker, and the
 * StatusListener from provideProfileRepository goes into provideProfileSyncService. Method names
 * often describe something other than what they return, so go by the return type.
 */
package app.di4

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import app.ads.MarkAdShownUseCase
import ads.AdInitializer as AdService
import analytics.TrackEventUseCase
import app.analytics.ActivityLifecycleTracker
import app.analytics.NoOpTracker
import appinfo.ApplicationInfoProvider
import app.appupdate.AppUpdateManager
import appupdatesession.AppUpdateSessionTracker
import subscription.PromoCodeRepository as AdBenefitsRepository
import subscription.ProductIdProvider as AdBenefitsStorage
import subscription.PromoCodeStore as PromoCodePurchaseStorage
import subscription.PurchaseStore
import app.billing2.AdBenefitsRepositoryImpl
import app.billing2.LocalAdBenefitsStorage
import app.billing2.LocalPromoCodePurchaseStorage
import device.sync.CheckPassUseCase
import com.gartavio.womancalendar.banners.fullscreen.ui.FullscreenBannerActivity
import com.gartavio.womancalendar.data.profile.AppThemeProvider
import com.gartavio.womancalendar.data.profile.PremiumChangedSyncAdapter
import com.gartavio.womancalendar.data.promoCode.PromoCodeValidator
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import com.gartavio.womancalendar.onboarding.app.entry.ui.OnBoardingEntryActivity
import com.gartavio.womancalendar.reminder.core.ReminderBroadcastReceiver
import app.payments.config.PrefsReader as RemoteConfigService
import cycle.InstallationRepository
import cycledata.InstallationRepositoryImpl
import database.DatabaseProvider
import app.install.InstallInfoProvider
import app.installation.CountryCodeProvider as GetCountryCodeUseCase
import notification.NotificationChecker
import notificationcheck.NotificationCheckerImpl
import analytics.params.ParamExistsCheck
import checkpass.CheckPassHandler as CheckPassNotifier
import domain.billing.ResolvePaymentProviderUseCase
import cycle.model.TypeStore as UpdatePredictionService
import rating.RatingServiceImpl as UpdatePredictionServiceImpl
import onboarding7.AppTheme
import onboarding7.ProfileRepository
import onboarding7.StatusListener
import onboarding7.ThemeProvider
import storage.ProfileStorage
import app.onboarding4.GetDaysSinceProfileDateAction
import app.onboarding4.GetProfileUseCase
import app.onboarding4.PremiumChangedSyncAction
import promo.PromoCodeRepository
import promo.PromoCodeService
import remoteconfig.RemoteConfigServiceImpl
import reminder.ReminderService
import reminder3.AlarmReminderScheduler
import restriction.AddRestrictionActionUseCase
import app.session3.SdkSession
import app.session2.GetSession
import app.session2.StartOrRenewSession
import app.session2.TouchSession
import app.split.RemoteSplitTestGate
import app.splittest.SplitTestToggle
import storage.Storage
import tracker.Tracker
import rensalin.launcher.SlotConfig
import rensalin.launcher.BannerSlotLauncher

class AppModule {
    /**
     * The Application itself serves as the Context, so consumers get an application-lifetime
     * context rather than one tied to an Activity.
     */
    fun provideContext(application: Application): Context = application

    fun provideUpdatePredictionService(): UpdatePredictionService = UpdatePredictionServiceImpl()

    fun provideNotificationChecker(appContext: Application) : NotificationChecker = NotificationCheckerImpl(appContext)

    /**
     * Strict mode is off and one package is whitelisted. The launcher list holds the fully
     * qualified names of three activity classes, read through ::class.java.name, so renaming or
     * moving a class keeps the strings in step.
     */
    fun provideSplittingConfig(): BannerSlotLauncher = BannerSlotLauncher(
        SlotConfig(
            strictMode = false,
            whitelist = listOf("com.gartavio.womancalendar"),
            launchers = listOf(
                LauncherActivity::class.java.name,
                OnBoardingEntryActivity::class.java.name,
                FullscreenBannerActivity::class.java.name
            )
        )
    )

    /**
     * Returns a GetCountryCodeUseCase on the given session; provideInstallationPurchase builds its
     * own separate instance the same way.
     */
    fun provideInstallationTracker(installationService: SdkSession) =
        GetCountryCodeUseCase(installationService)

    fun provideReminderScheduler(applicationContext: Application): ReminderService {
        // The scheduler receives the receiver's Class object, not an instance.
        return AlarmReminderScheduler(applicationContext, ReminderBroadcastReceiver::class.java)
    }

    /**
     * Calls getTheme() on the provider when this method runs and returns that result.
     */
    fun provideProfileTheme(themeProvider: ThemeProvider): AppTheme = themeProvider.getTheme()

    fun provideProfileThemeProvider(
        appContext: Application, profileRepository: ProfileRepository
    ): ThemeProvider = AppThemeProvider(appContext, profileRepository)

    fun provideClock(): ActivityLifecycleTracker = ActivityLifecycleTracker()

    /**
     * Despite the name, returns a StatusListener: a PremiumChangedSyncAdapter over a new
     * ProfileStorage for the app context.
     */
    fun provideProfileRepository(appContext: Application): StatusListener = PremiumChangedSyncAdapter(
        ProfileStorage(appContext)
    )

    /**
     * Takes the promo4 repository, a different type from the promo.PromoCodeRepository that
     * providePromoCodeStorage uses.
     */
    fun providePromoCodeUseCase(promoCodeRepository: promo4.PromoCodeRepository): promo4.PromoCodeValidator {
        return PromoCodeValidator(promoCodeRepository)
    }

    fun provideRemoteSplitting(
        appContext: Application,
        isFeatureToggleEnabledUseCase: ParamExistsCheck,
        trackEventUseCase: TrackEventUseCase
    ): SplitTestToggle = RemoteSplitTestGate(
        isFeatureToggleEnabledUseCase, trackEventUseCase,
        // Falls back to enabled when the package info cannot be read
        try {
            // Reads the boolean remote_splitting_enabled from the application's manifest
            // meta-data. Bundle.getBoolean returns false when the key is absent, so only a
            // NameNotFoundException leads to the true fallback.
            appContext.packageManager.getApplicationInfo(
                appContext.packageName,
                PackageManager.GET_META_DATA
            ).metaData.getBoolean("remote_splitting_enabled")
        }
        catch (e: PackageManager.NameNotFoundException) {
            // The exception is only printed, and the gate is still built with the flag set to
            // true.
            e.printStackTrace()
            true
        }
    )

    /**
     * Resolves the store once, when called, from the install's country code. Unit is the use case
     * input and PurchaseStore.GOOGLE_PLAY is passed as the second argument.
     */
    fun provideInstallationPurchase(installationService: SdkSession): PurchaseStore =
        ResolvePaymentProviderUseCase(GetCountryCodeUseCase(installationService)).execute(
            Unit,
            PurchaseStore.GOOGLE_PLAY
        )

    /**
     * The resulting MarkAdShownUseCase is what provideAdSync expects as its third argument.
     */
    fun provideMarker(
        keyValueStorage: Storage,
        getSessionUseCase: GetSession
    ) = MarkAdShownUseCase(keyValueStorage, getSessionUseCase)

    /**
     * Returns a new RemoteConfigServiceImpl, typed as the RemoteConfigService alias; it takes no
     * dependencies.
     */
    fun provideDatabaseMigration(): RemoteConfigService = RemoteConfigServiceImpl()

    /**
     * Binds Tracker to a NoOpTracker.
     */
    fun provideBannerRepository(): Tracker = NoOpTracker()

    fun provideAdSync(
        appContext: Application,
        trackEventUseCase: TrackEventUseCase, markAdShownUseCase: MarkAdShownUseCase
    ) = AdService(appContext, trackEventUseCase, markAdShownUseCase)

    fun provideAdBenefitsHelper(keyValueStorage: Storage): AddRestrictionActionUseCase =
        AddRestrictionActionUseCase(keyValueStorage)

    /**
     * Combines the update manager from provideAppUpdateService with the StartOrRenewSession and
     * TouchSession use cases.
     */
    fun provideAppUpdateNavigator(
        appUpdateService: AppUpdateManager,
        runSessionUseCase: StartOrRenewSession,
        stopSessionUseCase: TouchSession
    ) = AppUpdateSessionTracker(appUpdateService, runSessionUseCase, stopSessionUseCase)

    fun provideAppUpdateService(
        context: Application,
        trackEventUseCase: TrackEventUseCase
    ) = AppUpdateManager(context, trackEventUseCase)

    fun provideLocaleUseCase(applicationContext: Application) = ApplicationInfoProvider(applicationContext)

    /**
     * CheckPassUseCase reads the profile repository and is the input for provideCheckPassNotifier
     * below.
     */
    fun provideCheckPassUseCase(profileRepository: ProfileRepository) =
        CheckPassUseCase(profileRepository)

    fun provideCheckPassNotifier(checkPassUseCase: CheckPassUseCase) =
        CheckPassNotifier(checkPassUseCase)

    /**
     * Creates a new DatabaseProvider for each repository it returns.
     */
    fun provideInstallationRepository(appContext: Application): InstallationRepository =
        InstallationRepositoryImpl(DatabaseProvider(appContext))

    fun provideGetProfileUseCase(profileRepository: ProfileRepository) =
        GetProfileUseCase(profileRepository)

    /**
     * GetDaysSinceProfileDateAction is built on the GetProfileUseCase from
     * provideGetProfileUseCase.
     */
    fun provideProfileMarker(getProfileUseCase: GetProfileUseCase) =
        GetDaysSinceProfileDateAction(getProfileUseCase)

    /**
     * Needs both storages: the product-id storage from provideAdBenefitsStorage and the promo-code
     * store from providePromoCodeStorage.
     */
    fun provideAdBenefitsRepository(
        localAdBenefitsStorage: AdBenefitsStorage,
        localPromoCodePurchaseStorage: PromoCodePurchaseStorage
    ): AdBenefitsRepository = AdBenefitsRepositoryImpl(localAdBenefitsStorage, localPromoCodePurchaseStorage)

    fun provideAdBenefitsStorage(keyValueStorage: Storage): AdBenefitsStorage = LocalAdBenefitsStorage(keyValueStorage)

    fun providePromoCodeStorage(promoCodeRepository: PromoCodeRepository): PromoCodePurchaseStorage =
        LocalPromoCodePurchaseStorage(promoCodeRepository)

    /**
     * Builds the SdkSession as an InstallInfoProvider over the storage and the context with the
     * constant 356. Storage comes first in the constructor call, although the method lists the
     * context first.
     */
    fun provideInstallationService(
        applicationContext: Application, keyValueStorage: Storage
    ): SdkSession = InstallInfoProvider(keyValueStorage, applicationContext, 356)

    /**
     * Wraps the StatusListener that provideProfileRepository returns.
     */
    fun provideProfileSyncService(premiumChangedSyncService: StatusListener) =
        PremiumChangedSyncAction(premiumChangedSyncService)
}
