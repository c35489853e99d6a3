/*
 * Dagger module wiring the billing, profile and story use cases. Two unrelated types share the
 * simple name BillingRepository: the app.billing2 type is imported as BillingService and bound at
 * provideBillingService, while storeService parameters refer to the app.billing3 type. Purchase
 * and restore each take both of them. Purchase and restore also take the
 * AcknowledgePurchaseUseCase and UpdateUserUseCase built here. UpdateUserUseCase in turn consumes
 * UpdateStoryUseCase and UpdateProfileParamUseCase from this module, so those dependencies are
 * resolved first.
 */
package app.di6

import android.app.Application
import app.billing2.BillingRepository as BillingService
import app.billing.StoryRepository
import app.apibilling.ApiBillingService
import app.billing3.BillingRepository
import app.cards.AcknowledgePurchaseUseCase
import app.cards.GetProductsUseCase
import app.cards.GetPurchaseUseCase
import app.cards.PurchaseUseCase2
import app.cards.RestorePurchaseUseCase
import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.dradario.DradarioHolder
import app.dradario.ThemeHolder
import app.data.api.ApiService
import app.display.SdkSettings
import app.meta.ChangeListener
import app.paywall2.PaywallAlertCountLimitUseCase
import app.paywall2.PaywallAlertShownCountUseCase
import app.paywall2.SubForGaPaidTrafficUseCase
import app.params3.UpdateProfileParamUseCase
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.SyncPremiumChangedUseCase
import app.profile.interactor.UpdateUserUseCase
import app.splittest.SplitTestChecker
import app.story.UpdateStoryUseCase
import analytics.SetParamsTask
import dagger.Module
import dagger.Provides
import promo.reminder.SalesReminderAction

@Module
class UseCaseModule {

    /**
     * The result feeds provideSaveProfileUseCase below.
     */
    @Provides
    fun provideUpdateProductParamsUseCase(
        getProfileUseCase: GetUserUseCase,
        updateParamsUseCase: SetParamsTask
    ): UpdateProfileParamUseCase {
        return UpdateProfileParamUseCase(getProfileUseCase, updateParamsUseCase)
    }

    /**
     * Uses the app.billing3 repository, not the aliased BillingService. Both purchase and restore
     * depend on this acknowledgement step.
     */
    @Provides
    fun provideAcknowledgePurchaseUseCase(
        storeService: BillingRepository
    ): AcknowledgePurchaseUseCase {
        return AcknowledgePurchaseUseCase(storeService)
    }

    /**
     * Binds ApiBillingService as the app.billing2 repository through the BillingService alias. The
     * third argument is a fixed string literal and is not read from the application object.
     */
    @Provides
    fun provideBillingService(
        application: Application,
        apiService: ApiService
    ): BillingService {
        return ApiBillingService(
            application,
            apiService,
            "com.example.womancalendar"
        )
    }

    /**
     * Same KeyValueStore as the shown-count use case below, which lets the limit and the counter
     * work on one store.
     */
    @Provides
    fun provideKeyValueStorageUseCase(
        keyValueStorage: KeyValueStore
    ): PaywallAlertCountLimitUseCase {
        return PaywallAlertCountLimitUseCase(keyValueStorage)
    }

    @Provides
    fun provideLoadProductsUseCase(storeService: BillingRepository): GetProductsUseCase {
        return GetProductsUseCase(storeService)
    }

    @Provides
    fun provideStoreBackedUseCase(storeService: BillingRepository): GetPurchaseUseCase {
        return GetPurchaseUseCase(storeService)
    }

    /**
     * Wraps the ChangeListener injected here. That listener is not bound in this module.
     */
    @Provides
    fun provideReminderUseCase(reminderService: ChangeListener): SalesReminderAction {
        return SalesReminderAction(reminderService)
    }

    @Provides
    fun provideInvalidateStoriesUseCase(storyRepository: StoryRepository): UpdateStoryUseCase {
        return UpdateStoryUseCase(storyRepository)
    }

    @Provides
    fun provideFlagUseCase(
        keyValueStorage: KeyValueStore
    ): PaywallAlertShownCountUseCase {
        return PaywallAlertShownCountUseCase(keyValueStorage)
    }

    @Provides
    fun provideSubForGaPaidTrafficAvailableUseCase(
        keyValueStorage: KeyValueStore,
        trackEventUseCase: TrackEventUseCase,
        remoteSplittingManager: @JvmSuppressWildcards SplitTestChecker,
        installationService: SdkSettings
    ): SubForGaPaidTrafficUseCase {
        return SubForGaPaidTrafficUseCase(
            keyValueStorage, trackEventUseCase, remoteSplittingManager, installationService
        )
    }

    /**
     * Purchase and restore receive the same six dependencies in the same order. A change to either
     * constructor needs the matching change here and below.
     */
    @Provides
    fun provideBuyProductUseCase(
        billingService: BillingService,
        storeService: BillingRepository,
        getProfileUseCase: GetUserUseCase,
        trackEventUseCase: TrackEventUseCase,
        saveProfileUseCase: UpdateUserUseCase,
        acknowledgePurchaseUseCase: AcknowledgePurchaseUseCase
    ): PurchaseUseCase2 {
        return PurchaseUseCase2(
            billingService, storeService, getProfileUseCase,
            trackEventUseCase, saveProfileUseCase, acknowledgePurchaseUseCase
        )
    }

    /**
     * The UpdateUserUseCase passed in is built by provideSaveProfileUseCase at the bottom of this
     * module.
     */
    @Provides
    fun provideRestoreProductUseCase(
        billingService: BillingService,
        storeService: BillingRepository,
        getProfileUseCase: GetUserUseCase,
        trackEventUseCase: TrackEventUseCase,
        saveProfileUseCase: UpdateUserUseCase,
        acknowledgePurchaseUseCase: AcknowledgePurchaseUseCase
    ): RestorePurchaseUseCase {
        return RestorePurchaseUseCase(
            billingService, storeService, getProfileUseCase,
            trackEventUseCase, saveProfileUseCase, acknowledgePurchaseUseCase
        )
    }

    /**
     * ThemeHolder, DradarioHolder and SyncPremiumChangedUseCase are not bound in this module and
     * must come from elsewhere in the component. The story invalidator and profile-param updater
     * come from providers above.
     */
    @Provides
    fun provideSaveProfileUseCase(
        themeProvider: ThemeHolder,
        profileRepository: DradarioHolder,
        trackEventUseCase: TrackEventUseCase,
        invalidateStoriesUseCase: UpdateStoryUseCase,
        updateProductParamsUseCase: UpdateProfileParamUseCase,
        scheduleSyncPremiumChangedUseCase: SyncPremiumChangedUseCase
    ): UpdateUserUseCase {
        return UpdateUserUseCase(
            themeProvider, profileRepository, trackEventUseCase,
            invalidateStoriesUseCase, updateProductParamsUseCase, scheduleSyncPremiumChangedUseCase
        )
    }
}
