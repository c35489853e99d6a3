/*
 * Declares the application-wide dependency graph as an interface. One inject method fills the
 * application object, and the getters expose objects that other code pulls from the component;
 * several of their types are the return types of providers in AppModule and DataModule. Because it
 * extends AssessmentNavigator.Injector, the same object also serves wherever that injector is
 * expected. A nested Builder takes the Application and produces the component. Several getters
 * return import aliases whose names differ from their real types, so check the import before
 * relying on a name.
 */
package app.di4

import android.app.Application
import ads.AdInitializer as AdService
import analytics.TrackEventUseCase
import appinfo.ApplicationInfoProvider
import assessment.AssessmentNavigator
import banner.cache.BannerCache as BannerCacheService
import zalvotia.BasalTemperatureDao
import subscription.PromoCodeRepository as AdBenefitsRepository
import subscription.PurchaseStore
import com.gartavio.womancalendar.WomanCalendarApp
import app.payments.config.PrefsReader as RemoteConfigService
import app.cycle3.CycleEntityRepository
import app.cycle3.PredictedCyclesService
import app.cycle4.FindDayOfCycleUseCase
import app.cycle4.GetCycleInfoUseCase
import app.cycle4.GetNextCycleUseCase
import app.cycle4.SyncCycleUpdatesUseCase
import app.cycle.interactor.UpdateAutoLengthsUseCase
import dailytasks.model.TaskInstanceDao
import dailytasks.model.TaskSeriesDao
import cycle.forecast.ForecastStore
import app.installation.CountryCodeProvider as GetCountryCodeUseCase
import app.installation.HoursSinceInstall as GetHoursSinceInstallationUseCase
import app.mvi.base.MviStore
import data.network.ApiService
import app.notes2.NoteDao
import notification.NotificationChecker
import analytics.params.SaveParamsAction
import domain.partner.interactor.CreatePartnerInviteUseCase
import domain.partner.interactor.GetPartnerStateUseCase
import domain.partner.interactor.PartnerUsageGoalUseCase
import domain.partner.interactor.RevokePartnerInviteUseCase
import domain.partner.interactor.RevokePartnerShareUseCase
import domain.partner.interactor.SyncPartnerShareStatusOnShowUseCase
import domain.partner.interactor.SyncPartnerShareStatusUseCase
import app.partner2.PartnerEventSource
import cycle.model.TypeStore as UpdatePredictionService
import onboarding7.AppTheme
import onboarding7.ProfileRepository
import onboarding7.ThemeProvider
import app.onboarding4.GetDaysSinceProfileDateAction
import app.onboarding4.GetProfileUseCase
import app.onboarding4.PremiumChangedSyncAction
import app.promo.model.PromoBannerRepository as PromoBannerService
import promo.PromoCodeService
import app.meta.ReminderRepository
import app.meta.ChangeListener as ReminderService
import restriction.AddRestrictionActionUseCase
import app.session3.SdkSession
import app.session.SessionHandler
import app.splittest.SplitTestToggle
import storage.Storage
import app.billing.StoryCache as CycleRelatedStoryService
import story.StoryRepository
import app.analytics2.TagRepository
import weight.WeightRepository

interface AppComponent : AssessmentNavigator.Injector {

    /**
     * Takes the application object so its dependencies can be set from this graph.
     */
    fun inject(womanCalendarApp: WomanCalendarApp)

    fun getProfileRepository(): ProfileRepository

    /**
     * Returns the onboarding GetProfileUseCase. getGetUserUseCase returns
     * app.profile.interactor.GetUserUseCase, which DataModule imports under the same
     * GetProfileUseCase name.
     */
    fun getGetProfileUseCase(): GetProfileUseCase

    fun getCycleRepository(): CycleEntityRepository

    fun getAddRestrictionActionUseCase(): AddRestrictionActionUseCase

    fun getPremiumChangedSyncAction(): PremiumChangedSyncAction

    fun getBasalTemperatureDao(): BasalTemperatureDao

    fun getReminderRepository(): ReminderRepository

    fun getUpdateAutoLengthsUseCase(): UpdateAutoLengthsUseCase

    fun getTaskInstanceDao(): TaskInstanceDao

    fun getTaskSeriesDao(): TaskSeriesDao

    fun getNoteDao(): NoteDao

    fun getSaveParamsAction(): SaveParamsAction

    fun getMviStore(): MviStore

    fun getSdkSession(): SdkSession

    fun getNotificationChecker(): NotificationChecker

    fun getStorage(): Storage

    fun getFindDayOfCycleUseCase(): FindDayOfCycleUseCase

    fun getGetCycleInfoUseCase(): GetCycleInfoUseCase

    fun getGetNextCycleUseCase(): GetNextCycleUseCase

    /**
     * This is analytics.TrackEventUseCase, which AnalyticsModule and AppModule take.
     * getContentTrackEventUseCase returns the separate app.content2 type that DataModule takes.
     */
    fun getTrackEventUseCase(): TrackEventUseCase

    fun getGetDaysSinceProfileDateAction(): GetDaysSinceProfileDateAction

    /**
     * Returns the provider itself. getThemeProvider below returns the AppTheme value, which
     * AppModule obtains by calling getTheme() on this provider.
     */
    fun getProfileThemeProvider(): ThemeProvider

    fun getThemeProvider(): AppTheme

    fun getTagRepository(): TagRepository

    /**
     * ReminderService here is the alias for app.meta.ChangeListener, a different type from the
     * reminder.ReminderService that AppModule's provideReminderScheduler returns.
     */
    fun getReminderScheduler(): ReminderService

    /**
     * UpdatePredictionService aliases cycle.model.TypeStore; AppModule supplies a
     * rating.RatingServiceImpl for it.
     */
    fun getUpdatePredictionService(): UpdatePredictionService

    fun getScheduleSyncCycleUpdateUseCase(): SyncCycleUpdatesUseCase

    fun getSessionHandler(): SessionHandler

    fun getWeightRepository(): WeightRepository

    fun getPredictedCyclesService(): PredictedCyclesService

    fun getGetCountryCodeUseCase(): GetCountryCodeUseCase

    fun getCycleRelatedStoryService(): CycleRelatedStoryService

    fun getBannerCacheService(): BannerCacheService

    fun getStoryRepository(): StoryRepository

    /**
     * RemoteConfigService aliases app.payments.config.PrefsReader; AppModule's
     * provideDatabaseMigration returns a RemoteConfigServiceImpl as this type.
     */
    fun getRemoteConfigService(): RemoteConfigService

    fun getPromoCodeService(): PromoCodeService

    fun getPromoBannerService(): PromoBannerService

    fun getApplicationInfoProvider(): ApplicationInfoProvider

    /**
     * AppModule chooses this value from the install's country code, passing
     * PurchaseStore.GOOGLE_PLAY alongside it to ResolvePaymentProviderUseCase.
     */
    fun getPurchaseStore(): PurchaseStore

    /**
     * AdBenefitsRepository aliases subscription.PromoCodeRepository, not the promo or promo4
     * repositories used for promo codes elsewhere.
     */
    fun getAdBenefitsRepository(): AdBenefitsRepository

    fun getAdService(): AdService

    fun getApplication(): Application

    fun getApiService(): ApiService

    fun getGetHoursSinceInstallationUseCase(): GetHoursSinceInstallationUseCase

    /**
     * AppModule backs this with RemoteSplitTestGate, whose enabled flag comes from the
     * application's manifest meta-data.
     */
    fun getSplitTestToggle(): SplitTestToggle

    fun getSyncPartnerShareStatusUseCase(): SyncPartnerShareStatusUseCase

    fun getRevokePartnerInviteUseCase(): RevokePartnerInviteUseCase

    fun getCreatePartnerInviteUseCase(): CreatePartnerInviteUseCase

    fun getRevokePartnerShareUseCase(): RevokePartnerShareUseCase

    fun getPartnerUsageGoalUseCase(): PartnerUsageGoalUseCase

    fun getGetPartnerStateUseCase(): GetPartnerStateUseCase

    fun getSyncPartnerShareStatusOnShowUseCase(): SyncPartnerShareStatusOnShowUseCase

    fun getPartnerEventSource(): PartnerEventSource

    fun getForecastStore(): ForecastStore

    fun getThemeHolder(): app.dradario.ThemeHolder

    fun getDradarioHolder(): app.dradario.DradarioHolder

    fun getContentTrackEventUseCase(): app.content2.TrackEventUseCase

    fun getBillingStoryRepository(): app.billing.StoryRepository

    fun getGetUserUseCase(): app.profile.interactor.GetUserUseCase

    fun getSetParamsTask(): analytics.SetParamsTask

    fun getSyncPremiumChangedUseCase(): app.profile.interactor.SyncPremiumChangedUseCase

    fun getShouldShowAdUseCase(): app.ads.ShouldShowAdUseCase

    fun getBannerVisibilityCheck(): banner.check.BannerVisibilityCheck

    fun getGetPromoBannersUseCase(): app.promo.GetPromoBannersUseCase

    fun getSessionFetchAction(): session.usecase.SessionFetchAction

    fun getCycleTypeUseCase(): cycle.usecase.CycleTypeUseCase

    fun getActiveSaleUseCase(): sale.ActiveSaleUseCase

    fun getCurrentSaleVisibilityUseCase(): sale.CurrentSaleVisibilityUseCase

    fun getKeyValueStore(): app.common.KeyValueStore

    fun getSdkSettings(): app.display.SdkSettings

    /**
     * billing2.PromoCodeService is a different type from the promo.PromoCodeService that
     * getPromoCodeService returns.
     */
    fun getBillingPromoCodeService(): app.billing2.PromoCodeService

    /**
     * AppModule builds this validator from a promo4.PromoCodeRepository.
     */
    fun getPromoCodeValidator(): promo4.PromoCodeValidator

    /**
     * application() returns the Builder so that calls chain. The Application it receives is the
     * only external input the builder accepts before build() returns the component.
     */
    interface Builder {
        fun build(): AppComponent

        fun application(applicationContext: Application): Builder
    }
}
