/*
 * Builds the app-wide Dagger singleton graph. The listed modules supply the bindings, the nested
 * Builder takes the Application as a bound instance, and build() yields the component whose
 * provision methods hand out objects from the graph. Dagger chooses what each provision method
 * returns by its return type alone, so a method's name says nothing about the object it gives
 * back. The component also serves as AssistantDependencies and DailyTasksCardDependencies, whose
 * required getters are the override methods. inject must run on the application object before its
 * injected members are read.
 */
package app.di2

import android.app.Application
import app.analytics2.TagRepository
import app.billing.StoryCache
import app.billing.StoryRepository
import app.billing2.PurchaseStore
import app.common.KeyValueStore
import app.common2.NotificationChannelHelper
import app.dradario.DradarioHolder
import app.dradario.DradarioItem
import app.dradario.ThemeHolder
import app.content2.TrackEventUseCase
import app.cycle3.CycleEntityRepository
import app.cycle3.PredictedCyclesService
import app.cycle4.FindDayOfCycleUseCase
import app.cycle4.GetCycleInfoUseCase
import app.cycle4.GetNextCycleUseCase
import app.data.api.ApiService
import app.deeplinks.BasalTemperatureRepository
import app.display.SdkSettings
import app.installation.CountryCodeProvider
import app.meta.ChangeListener
import app.meta.ReminderRepository
import app.notification.NotificationPermissions
import app.notifications.TextNoteRepository
import app.payments.WeightRepository
import app.payments.config.PrefsReader
import app.profile.interactor.GetDaysSinceProfileUseCase
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.SyncPremiumChangedUseCase
import app.promo.model.PromoBannerRepository
import app.resources.AssistantLauncher.AssistantDependencies
import restriction.AddRestrictionActionUseCase
import app.splittest.SplitTestChecker
import ads.AdInitializer
import analytics.SetParamsTask
import banner.cache.BannerCache
import cycle.model.TypeStore
import cycle.usecase.CycleTypeUseCase
import session.SessionStore
import com.gartavio.womancalendar.WomanCalendarApp
import dailytasks.di.DailyTasksCardDependencies
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = [AppModule::class, RouterModule::class, ManagerModule::class, PaymentModule::class, NotificationModule::class, PregnancyModule::class, BannerModule::class, AlertModule::class, AnalyticsModule::class, DatabaseModule::class, CycleUseCaseModule::class, app.di3.UseCaseModule::class, app.torvirio.di.TorviRioUseCaseModule::class, app.di6.SaleUseCaseModule::class, app.di6.OfferUseCaseModule::class, StreakModule::class, app.di4.MilestoneModule::class]
)
/**
 * Extending both dependency interfaces lets this component be passed wherever either is expected,
 * and Dagger generates their getters like any other provision method.
 */
interface AppComponent : AssistantDependencies, DailyTasksCardDependencies {

    fun inject(womanCalendarApp: WomanCalendarApp)
    /**
     * Returns the same Application instance that was passed to Builder.setApplication.
     */
    override fun getApplication(): Application
    fun getNavigator(): SessionStore
    fun getRouter(): SetParamsTask

    /**
     * Returns app.content2.TrackEventUseCase, while getTrackEventUseCase further down returns a
     * different class, analytics.TrackEventUseCase, with the same simple name.
     */
    override fun getAnalytics(): TrackEventUseCase

    fun getEventTracker(): CycleTypeUseCase

    fun getDataRepository(): SdkSettings

    fun getReminderService(): TextNoteRepository
    fun getRemindersRepository(): TypeStore

    fun getPredictedCyclesService(): ThemeHolder
    fun getCyclePredictor(): PredictedCyclesService

    fun getNotificationChannelHelper(): NotificationChannelHelper
    fun getNotificationService(): AdInitializer

    fun getArticleRepository(): ReminderRepository
    fun getArticleService(): ChangeListener

    fun getPaymentRepository(): PurchaseStore
    fun getBillingService(): StoryCache
    /**
     * This is app.billing.StoryRepository, and getStoryRepository below returns the separate type
     * story.StoryRepository.
     */
    fun getSubscriptionService(): StoryRepository

    fun getPregnancyRepository(): NotificationPermissions


    fun getCycleInfoUseCase(): GetCycleInfoUseCase
    fun getCycleUseCase(): FindDayOfCycleUseCase
    fun getNextCycleUseCase(): GetNextCycleUseCase
    fun getCycleRepository(): CycleEntityRepository
    fun getInsightsRepository(): TagRepository
    fun getHealthRepository(): KeyValueStore
    fun getPushService(): WeightRepository

    /**
     * Two distinct ApiService types are exposed: this one is app.data.api.ApiService, which
     * BannerModule feeds to BannerRepository, and the next is data.network.ApiService.
     */
    fun getApiService(): ApiService
    fun getNetworkApiService(): data.network.ApiService
    fun getUserRepository(): DradarioItem
    fun getProfileRepository(): DradarioHolder
    fun getProfileUseCase(): SyncPremiumChangedUseCase
    fun getDayUseCase(): GetUserUseCase
    fun getDiagnosticsRepository(): BasalTemperatureRepository
    /**
     * BannerModule provides BannerCache unscoped, so each call returns a new instance.
     */
    fun getBannerService(): BannerCache
    /**
     * Resolves to a CachedContentRepository built from a PromoWorkScheduler and a BannerFileCache,
     * as wired in BannerModule.
     */
    fun getBannerRepository(): PromoBannerRepository
    fun getDaysSinceOnBoardingUseCase(): GetDaysSinceProfileUseCase

    fun getSettingsRepository(): SplitTestChecker
    fun getBannerSource(): CountryCodeProvider

    fun getPreferenceStore(): PrefsReader
    fun getBasalTemperatureDao(): zalvotia.BasalTemperatureDao

    fun getSocialService(): AddRestrictionActionUseCase

    override fun getTrackEventUseCase(): analytics.TrackEventUseCase
    fun getStoryRepository(): story.StoryRepository
    fun getSessionFetchAction(): session.usecase.SessionFetchAction
    fun getStoryListUseCase(): app.story.StoryListUseCase
    fun getCurrentSaleVisibilityUseCase(): sale.CurrentSaleVisibilityUseCase
    fun getStoryGoodDayExperiment(): experiment.StoryGoodDayExperiment
    fun getChanceAndDueDateExperiment(): experiment.ChanceAndDueDateExperiment
    fun getUniqueStoriesExperiment(): experiment.UniqueStoriesExperiment
    fun getFreeStoriesExperiment(): experiment.FreeStoriesExperiment
    fun getDayZeroExperiment(): experiment.DayZeroExperiment
    fun getTorviRioNewNameExperiment(): app.experiments.TorviRioNewNameExperiment
    override fun getGetProfileUseCase(): app.onboarding4.GetProfileUseCase
    override fun getKeyValueStorage(): storage.Storage

    fun getThemeProvider(): onboarding7.AppTheme
    fun getGetHoursSinceInstallationUseCase(): app.installation.HoursSinceInstall
    fun getScheduleSyncCycleUpdateUseCase(): app.cycle4.SyncCycleUpdatesUseCase
    fun getActiveSaleUseCase(): sale.ActiveSaleUseCase
    fun getBannerVisibilityCheck(): banner.check.BannerVisibilityCheck
    fun getGetPromoBannersUseCase(): app.promo.GetPromoBannersUseCase
    fun getShouldShowAdUseCase(): app.ads.ShouldShowAdUseCase
    fun getBillingPromoCodeService(): app.billing2.PromoCodeService
    fun getPromoCodeValidator(): promo4.PromoCodeValidator
    fun getForecastStore(): cycle.forecast.ForecastStore
    fun getOnboardingProfileRepository(): onboarding7.ProfileRepository
    override fun getTaskSeriesDao(): dailytasks.model.TaskSeriesDao
    override fun getTaskInstanceDao(): dailytasks.model.TaskInstanceDao
    fun getGetPartnerStateUseCase(): domain.partner.interactor.GetPartnerStateUseCase
    fun getCreatePartnerInviteUseCase(): domain.partner.interactor.CreatePartnerInviteUseCase
    fun getRevokePartnerInviteUseCase(): domain.partner.interactor.RevokePartnerInviteUseCase
    fun getRevokePartnerShareUseCase(): domain.partner.interactor.RevokePartnerShareUseCase
    fun getSyncPartnerShareStatusUseCase(): domain.partner.interactor.SyncPartnerShareStatusUseCase
    fun getSyncPartnerShareStatusOnShowUseCase(): domain.partner.interactor.SyncPartnerShareStatusOnShowUseCase
    fun getPartnerUsageGoalUseCase(): domain.partner.interactor.PartnerUsageGoalUseCase
    fun getPartnerEventSource(): app.partner2.PartnerEventSource
    fun getUpdateStreakUseCase(): symptom.streak.UpdateStreakUseCase
    fun getSymptomsMilestoneHandler(): milestone.SymptomsMilestoneHandler

    /**
     * Dagger implements this builder, and build() throws IllegalStateException if setApplication
     * was not called first.
     */
    @Component.Builder
    interface Builder {
        /**
         * Binds the given Application into the graph so providers taking Application, such as
         * those for BannerFileCache and PromoWorkScheduler, receive it, and returns the builder
         * for chaining.
         */
        fun setApplication(@BindsInstance applicationContext: Application): Builder

        fun build(): AppComponent
    }
}
