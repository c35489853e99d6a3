/*
 * Builds billing, purchase, reminder, story and profile services from repositories and storage
 * passed in by the caller. AcknowledgePurchaseUseCase and SaveProfileUseCase flow into both
 * PurchaseUseCase and PurchaseProcessor, so those two must be built afterwards. The store-backed
 * providers all take the same StoreService alias. Several parameter types are import aliases, and
 * two different TrackEventUseCase types are in use, so check the imports before swapping
 * arguments.
 */
package app.di2

import analytics.TrackEventUseCase
import android.app.Application
import domain.billing.AcknowledgePurchaseUseCase
import domain.billing.GetProductDetailsUseCase
import domain.billing.PurchaseProcessor
import domain.billing.PurchaseUseCase
import domain.billing.StorePurchaseFinder
import data.network.ApiService
import app.meta.ChangeListener as ReminderService
import app.dradario.DradarioHolder as ProfileRepository
import app.dradario.ThemeHolder as ThemeProvider
import country.params.UpdateProductParamsUseCase
import app.billing2.PurchaseRepositoryImpl
import paywall.PaywallAlertCounter
import paywall.PaywallIntervalDays
import app.onboarding4.GetProfileUseCase
import app.profile.interactor.SyncPremiumChangedUseCase
import app.onboarding4.SaveProfileUseCase
import reminder.ReminderUseCase
import storage.Storage
import app.feature.HasActiveProfileUseCase
import app.meta.ReminderRepository
import app.profile.interactor.GetUserUseCase
import app.params3.UpdateProfileParamUseCase
import app.story.UpdateStoryUseCase
import app.billing.product.BillingRepository as StoreService
import app.story.StoryUpdateUseCase
import story.StoryRepository
import subscription.EntitlementRepository
import analytics.params.SaveParamsAction

class ServiceModule {
    /**
     * StoreService is the import alias for app.billing.product.BillingRepository. The
     * product-details, purchase-finder and billing-sync providers take the same alias.
     */
    fun provideAcknowledgePurchaseUseCase(storeService: StoreService): AcknowledgePurchaseUseCase = AcknowledgePurchaseUseCase(storeService = storeService)

    /**
     * Returns a PurchaseRepositoryImpl typed as EntitlementRepository, which is the type
     * PurchaseUseCase and PurchaseProcessor receive.
     */
    fun provideBillingService(application: Application, apiService: ApiService): EntitlementRepository = PurchaseRepositoryImpl(apiService = apiService, application = application)

    fun provideKeyValueStorageRepository(keyValueStorage: Storage): PaywallIntervalDays = PaywallIntervalDays(keyValueStorage = keyValueStorage)

    fun provideStorePurchaseUseCase(storeService: StoreService): GetProductDetailsUseCase = GetProductDetailsUseCase(storeService = storeService)

    fun provideStoreSyncUseCase(storeService: StoreService): StorePurchaseFinder = StorePurchaseFinder(storeService = storeService)

    /**
     * The argument named getProfileUseCase is a GetUserUseCase, and ReminderService is the alias
     * for app.meta.ChangeListener.
     */
    fun provideReminderUseCase(reminderService: ReminderService, getProfileUseCase: GetUserUseCase, reminderRepository: ReminderRepository, isConceptionContentAvailableUseCase: HasActiveProfileUseCase): ReminderUseCase = ReminderUseCase(reminderService = reminderService, getProfileUseCase = getProfileUseCase, reminderRepository = reminderRepository, isConceptionContentAvailableUseCase = isConceptionContentAvailableUseCase)

    fun provideInvalidateStoriesUseCase(storyRepository: StoryRepository): StoryUpdateUseCase = StoryUpdateUseCase(storyRepository = storyRepository)

    fun provideSettingsUseCase(keyValueStorage: Storage): PaywallAlertCounter = PaywallAlertCounter(keyValueStorage = keyValueStorage)

    /**
     * Differs from provideRestorePurchaseUseCase only by also taking StoreService. Both use the
     * analytics TrackEventUseCase imported above.
     */
    fun provideBillingSyncUseCase(billingService: EntitlementRepository, storeService: StoreService, trackEventUseCase: TrackEventUseCase, saveProfileUseCase: SaveProfileUseCase, acknowledgePurchaseUseCase: AcknowledgePurchaseUseCase): PurchaseUseCase = PurchaseUseCase(billingService = billingService, storeService = storeService, trackEventUseCase = trackEventUseCase, saveProfileUseCase = saveProfileUseCase, acknowledgePurchaseUseCase = acknowledgePurchaseUseCase)

    fun provideRestorePurchaseUseCase(billingService: EntitlementRepository, trackEventUseCase: TrackEventUseCase, saveProfileUseCase: SaveProfileUseCase, acknowledgePurchaseUseCase: AcknowledgePurchaseUseCase): PurchaseProcessor = PurchaseProcessor(billingService = billingService, trackEventUseCase = trackEventUseCase, saveProfileUseCase = saveProfileUseCase, acknowledgePurchaseUseCase = acknowledgePurchaseUseCase)

    /**
     * Needs UpdateStoryUseCase, UpdateProfileParamUseCase and SyncPremiumChangedUseCase built
     * first, and both purchase providers above take its result.
     */
    fun provideSaveProfileUseCase(themeProvider: ThemeProvider, profileRepository: ProfileRepository, trackEventUseCase: app.content2.TrackEventUseCase, invalidateStoriesUseCase: UpdateStoryUseCase, updateProductParamsUseCase: UpdateProfileParamUseCase, scheduleSyncPremiumChangedUseCase: SyncPremiumChangedUseCase): SaveProfileUseCase = SaveProfileUseCase(themeProvider, profileRepository, trackEventUseCase, invalidateStoriesUseCase, updateProductParamsUseCase, scheduleSyncPremiumChangedUseCase)

    /**
     * Returns country.params.UpdateProductParamsUseCase, which is a different type from the
     * UpdateProfileParamUseCase that provideSaveProfileUseCase takes.
     */
    fun provideUpdateProductParamsUseCase(getProfileUseCase: GetProfileUseCase, updateParamsUseCase: SaveParamsAction): UpdateProductParamsUseCase = UpdateProductParamsUseCase(getProfileUseCase = getProfileUseCase, updateParamsUseCase = updateParamsUseCase)
}
