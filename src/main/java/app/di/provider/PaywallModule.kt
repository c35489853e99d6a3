/*
 * Dagger module that builds the paywall's purchase stack. A store repository is picked per
 * PurchaseStore and shared by the acknowledge, get-purchase, get-products, purchase and restore
 * use cases, next to a separate app.billing2 repository built from the Application. Profile
 * updating, offer selection and paid-traffic checks are assembled from those pieces, and
 * everything ends in a ViewModelProvider.Factory that creates MatchingGamePaywallViewModel. No
 * provider is scoped, so Dagger calls it again for every injection that asks for its type.
 */
package app.di.provider

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.billing.StoryRepository
import app.billing3.BillingRepository
import app.cards.AcknowledgePurchaseUseCase
import app.cards.ExtendedSubscriptionOfferProvider
import app.cards.GetProductsUseCase
import app.cards.GetPurchaseUseCase
import app.cards.PurchaseUseCase2
import app.cards.RestorePurchaseUseCase
import app.cards.SubscriptionOfferProvider
import app.common.KeyValueStore
import app.dradario.DradarioHolder
import app.dradario.ThemeHolder
import app.content2.TrackEventUseCase
import app.data.api.ApiService
import app.display.SdkSettings
import app.installation.CountryCodeProvider
import app.matching.MatchingGamePaywallViewModel
import app.paywall2.SubForGaPaidTrafficUseCase
import app.params3.UpdateProfileParamUseCase
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.SyncPremiumChangedUseCase
import app.profile.interactor.UpdateUserUseCase
import app.splittest.SplitTestChecker
import app.story.UpdateStoryUseCase
import analytics.SetParamsTask
import app.prirotec.purchase.PurchaseRepositoryImpl
import billing.BillingPaymentService
import androidx.activity.ComponentActivity
import app.apibilling.ApiBillingService
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import dagger.BindsOptionalOf
import dagger.Module
import dagger.Provides
import java.util.Optional

/**
 * Including LauncherOwnerModule means any component that installs this module also gets the
 * optional LifecycleOwner declaration that provideStoreService needs.
 */
@Module(includes = [PaywallModule.LauncherOwnerModule::class])
class PaywallModule {
    /**
     * The owner that PriroTec registers its payment launchers on, where the screen is not its
     * activity (a dialog's module binds the dialog); an activity's module binds none.
     */
    @Module
    interface LauncherOwnerModule {
        /**
         * Dagger supplies Optional.empty() when the component has no LifecycleOwner binding, and a
         * present Optional when one is bound.
         */
        @BindsOptionalOf
        fun launcherOwner(): LifecycleOwner
    }

    /** The store service of a screen that is its activity: PriroTec registers its launchers on it. */
    fun provideStoreService(
        activity: ComponentActivity,
        apiService: ApiService,
        purchaseStore: app.billing2.PurchaseStore,
    ): BillingRepository = provideStoreService(activity, Optional.empty(), apiService, purchaseStore)

    /**
     * Only this overload is seen by Dagger; the overload above calls it with an empty Optional, so
     * PriroTec launchers fall back to the activity.
     */
    @Provides
    fun provideStoreService(
        activity: ComponentActivity,
        launcherOwner: Optional<LifecycleOwner>,
        apiService: ApiService,
        purchaseStore: app.billing2.PurchaseStore,
    ): BillingRepository {
        // The when has no else branch, so adding a PurchaseStore constant stops this from
        // compiling until a branch is added for it.
        return when (purchaseStore) {
            app.billing2.PurchaseStore.GOOGLE_PLAY -> {
                // The Google Play path takes the activity directly and ignores launcherOwner.
                BillingPaymentService(activity)
            }

            app.billing2.PurchaseStore.PRIROTEC -> {
                // orElse chooses where launchers are registered: a dialog's module binds the
                // dialog, so it is used; an activity's module binds nothing, so the activity is
                // used.
                PurchaseRepositoryImpl(
                    launcherOwner.orElse(activity),
                    apiService,
                    "YOUR_PRIROTEC_SECRET_KEY",
                    "YOUR_PRIROTEC_SHOP_ID",
                )
            }
        }
    }

    /**
     * Provides the app.billing2 repository, which the purchase and restore use cases take
     * alongside the app.billing3 store repository; it needs only the Application, not an activity.
     */
    @Provides
    fun provideBillingService(
        application: Application,
        apiService: ApiService,
    ): app.billing2.BillingRepository {
        return ApiBillingService(
            application,
            apiService,
            "com.gartavio.womancalendar",
        )
    }

    /**
     * Since this is unscoped, the purchase and restore use cases each receive their own
     * AcknowledgePurchaseUseCase built over the same kind of store repository.
     */
    @Provides
    fun provideAcknowledgePurchaseUseCase(
        storeService: BillingRepository,
    ): AcknowledgePurchaseUseCase {
        return AcknowledgePurchaseUseCase(storeService)
    }

    /**
     * The purchase flow takes both repository types: billingService from provideBillingService and
     * storeService picked by provideStoreService.
     */
    @Provides
    fun providePurchaseUseCase(
        billingService: app.billing2.BillingRepository,
        storeService: BillingRepository,
        getProfileUseCase: GetUserUseCase,
        trackEventUseCase: TrackEventUseCase,
        saveProfileUseCase: UpdateUserUseCase,
        acknowledgePurchaseUseCase: AcknowledgePurchaseUseCase,
    ): PurchaseUseCase2 {
        return PurchaseUseCase2(
            billingService,
            storeService,
            getProfileUseCase,
            trackEventUseCase,
            saveProfileUseCase,
            acknowledgePurchaseUseCase,
        )
    }

    /**
     * Feeds UpdateUserUseCase below, which runs profile parameter updates when it saves a user.
     */
    @Provides
    fun provideUpdateProductParamsUseCase(
        getProfileUseCase: GetUserUseCase,
        updateParamsUseCase: SetParamsTask,
    ): UpdateProfileParamUseCase {
        return UpdateProfileParamUseCase(getProfileUseCase, updateParamsUseCase)
    }

    /**
     * Takes exactly the same dependencies as the purchase use case, so a change to one repository
     * binding affects both flows.
     */
    @Provides
    fun provideRestorePurchaseUseCase(
        billingService: app.billing2.BillingRepository,
        storeService: BillingRepository,
        getProfileUseCase: GetUserUseCase,
        trackEventUseCase: TrackEventUseCase,
        saveProfileUseCase: UpdateUserUseCase,
        acknowledgePurchaseUseCase: AcknowledgePurchaseUseCase,
    ): RestorePurchaseUseCase {
        return RestorePurchaseUseCase(
            billingService,
            storeService,
            getProfileUseCase,
            trackEventUseCase,
            saveProfileUseCase,
            acknowledgePurchaseUseCase,
        )
    }

    /**
     * Reads purchases from whichever store repository provideStoreService chose for this
     * PurchaseStore.
     */
    @Provides
    fun provideGetPurchaseUseCase(storeService: BillingRepository): GetPurchaseUseCase {
        return GetPurchaseUseCase(storeService)
    }

    @Provides
    fun provideGetProductsUseCase(storeService: BillingRepository): GetProductsUseCase {
        return GetProductsUseCase(storeService)
    }

    /**
     * Needed by UpdateUserUseCase; ThemeHolder, DradarioHolder and SyncPremiumChangedUseCase are
     * not provided in this module, so the component has to bind them.
     */
    @Provides
    fun provideInvalidateStoriesUseCase(storyRepository: StoryRepository): UpdateStoryUseCase {
        return UpdateStoryUseCase(storyRepository)
    }

    /**
     * Serves as the saveProfileUseCase of both the purchase and restore use cases, so profile
     * changes after either flow go through it.
     */
    @Provides
    fun provideSaveProfileUseCase(
        themeProvider: ThemeHolder,
        profileRepository: DradarioHolder,
        trackEventUseCase: TrackEventUseCase,
        invalidateStoriesUseCase: UpdateStoryUseCase,
        updateProductParamsUseCase: UpdateProfileParamUseCase,
        scheduleSyncPremiumChangedUseCase: SyncPremiumChangedUseCase,
    ): UpdateUserUseCase {
        return UpdateUserUseCase(
            themeProvider,
            profileRepository,
            trackEventUseCase,
            invalidateStoriesUseCase,
            updateProductParamsUseCase,
            scheduleSyncPremiumChangedUseCase,
        )
    }

    /**
     * Both offer providers take the same three checks; the paid-traffic check comes from the
     * provider below.
     */
    @Provides
    fun provideGetJackpotProductGroupUseCase(
        getProfileUseCase: GetUserUseCase, getCountryCodeUseCase: CountryCodeProvider,
        isSubForGaPaidTrafficAvailableUseCase: SubForGaPaidTrafficUseCase,
    ): SubscriptionOfferProvider {
        return SubscriptionOfferProvider(
            getProfileUseCase,
            getCountryCodeUseCase,
            isSubForGaPaidTrafficAvailableUseCase,
        )
    }

    /** The main and trial paywalls' offers, built from the same checks as the one above. */
    @Provides
    fun provideGetProductGroupUseCase(
        getUserUseCase: GetUserUseCase,
        getCountryCodeUseCase: CountryCodeProvider,
        isSubForGaPaidTrafficAvailableUseCase: SubForGaPaidTrafficUseCase
    ): ExtendedSubscriptionOfferProvider = ExtendedSubscriptionOfferProvider(
        getUserUseCase, getCountryCodeUseCase, isSubForGaPaidTrafficAvailableUseCase
    )

    /**
     * Combines stored values, event tracking, split-test state and SDK settings into the
     * paid-traffic check that both offer providers use.
     */
    @Provides
    fun provideIsSubForGaPaidTrafficAvailableUseCase(
        keyValueStorage: KeyValueStore,
        trackEventUseCase: TrackEventUseCase,
        remoteSplittingManager: SplitTestChecker,
        installationService: SdkSettings,
    ): SubForGaPaidTrafficUseCase {
        return SubForGaPaidTrafficUseCase(
            keyValueStorage,
            trackEventUseCase,
            remoteSplittingManager,
            installationService,
        )
    }

    /**
     * The factory holds only one initializer; asking it for any other ViewModel class makes
     * InitializerViewModelFactory throw IllegalArgumentException.
     */
    @Provides
    fun provideViewModelFactory(
        purchaseUseCase: PurchaseUseCase2,
        restorePurchaseUseCase: RestorePurchaseUseCase,
        getProfileUseCase: GetUserUseCase,
        trackEventUseCase: TrackEventUseCase,
        getPurchaseUseCase: GetPurchaseUseCase,
        getProductsUseCase: GetProductsUseCase,
        getJackpotProductGroupUseCase: SubscriptionOfferProvider,
    ): ViewModelProvider.Factory {
        val builder = InitializerViewModelFactoryBuilder()
        // The lambda runs on every create call with CreationExtras as its receiver, reusing the
        // dependencies captured when this factory was provided.
        builder.addInitializer(MatchingGamePaywallViewModel::class) {
            createMatchingGameViewModel(
                purchaseUseCase,
                restorePurchaseUseCase,
                getProfileUseCase,
                trackEventUseCase,
                getPurchaseUseCase,
                getProductsUseCase,
                getJackpotProductGroupUseCase,
                this,
            )
        }
        return builder.build()
    }

    /**
     * Arguments go to MatchingGamePaywallViewModel by position, so their order here must follow
     * its constructor.
     */
    private fun createMatchingGameViewModel(
        purchaseUseCase: PurchaseUseCase2,
        restorePurchaseUseCase: RestorePurchaseUseCase,
        getProfileUseCase: GetUserUseCase,
        trackEventUseCase: TrackEventUseCase,
        getPurchaseUseCase: GetPurchaseUseCase,
        getProductsUseCase: GetProductsUseCase,
        getJackpotProductGroupUseCase: SubscriptionOfferProvider,
        extras: CreationExtras,
    ) = MatchingGamePaywallViewModel(
        purchaseUseCase,
        restorePurchaseUseCase,
        getProfileUseCase,
        trackEventUseCase,
        getPurchaseUseCase,
        getProductsUseCase,
        getJackpotProductGroupUseCase,
    )
}
