package app.di3

import app.billing2.BillingRepository
import app.billing2.PromoCodeService
import app.cards.CardsMapper
import app.cards.CardsUseCase
import app.common.KeyValueStore
import app.content2.AdjustAttributionTracker
import app.content2.OnboardingCompletedTracker
import app.content2.TrackEventUseCase
import app.display.SdkSettings
import app.feature.AppUpdateMarkUseCase
import app.meta.ChangeListener
import app.meta.ReminderRepository
import app.onboarding.usecase.MarkHowDidUHearAboutUsShownUseCase
import app.payments.config.PrefsReader
import app.profile.interactor.GetUserUseCase
import app.reminder.interactor.EvbeLiaReminderUseCase
import promo.reminder.ScheduledCardTask

/**
 * The module that the launch factories of this package call; each method builds a new use case from
 * its arguments, passed in the order of the use case's constructor.
 */
class AppModule {

    fun provideTrackAdjustAttributionUseCase(
        installationService: SdkSettings,
        keyValueStorage: KeyValueStore,
        trackEventUseCase: TrackEventUseCase
    ): AdjustAttributionTracker = AdjustAttributionTracker(installationService, keyValueStorage, trackEventUseCase)

    fun provideSyncBillingActivePurchasesUseCase(
        billingRepository: BillingRepository,
        getUserUseCase: GetUserUseCase,
        promoCodeService: PromoCodeService,
        cardsMapper: CardsMapper
    ): CardsUseCase = CardsUseCase(billingRepository, getUserUseCase, promoCodeService, cardsMapper)

    fun provideRestoreRemindersUseCase(
        restoreEvbeLiaReminderUseCase: ScheduledCardTask,
        reminderRepository: ReminderRepository,
        trackEventUseCase: TrackEventUseCase,
        reminderService: ChangeListener
    ): EvbeLiaReminderUseCase =
        EvbeLiaReminderUseCase(restoreEvbeLiaReminderUseCase, reminderRepository, trackEventUseCase, reminderService)

    fun provideMarkAppUpdateUseCase(keyValueStorage: KeyValueStore): AppUpdateMarkUseCase =
        AppUpdateMarkUseCase(keyValueStorage)

    fun provideMarkHowDidUHearAboutUsShownUseCase(keyValueStorage: KeyValueStore): MarkHowDidUHearAboutUsShownUseCase =
        MarkHowDidUHearAboutUsShownUseCase(keyValueStorage)

    fun provideTrackOnBoardingCompletedConversionUseCase(
        remoteConfigService: PrefsReader,
        installationService: SdkSettings,
        getProfileUseCase: GetUserUseCase,
        trackEventUseCase: TrackEventUseCase,
        keyValueStorage: KeyValueStore
    ): OnboardingCompletedTracker =
        OnboardingCompletedTracker(remoteConfigService, installationService, getProfileUseCase, trackEventUseCase, keyValueStorage)
}
