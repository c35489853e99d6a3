/*
 * Assembles the review paywall's billing gateway and its view model factory. createViewModel
 * captures its twelve arguments in a lambda. Only when the ViewModelProvider asks for
 * ReviewPayWallViewModel does it build one, creating PaywallAlertCounter,
 * GetSubscriptionPricesUseCase, PaymentConfigProvider and the trial-alert check on the spot.
 */
package app.di.presenter

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.viewModelFactory
import app.billing.GoogleBillingRepository
import app.billing.product.BillingRepository
import app.offer.JackpotSecondTryLabel
import app.offer.SwitchOfferTypeProvider
import app.onboarding4.GetProfileUseCase
import app.payments.evtatia.RestorePurchaseUseCase
import app.paywall.review.ReviewPayWallViewModel
import app.splittest.SplitTestToggle
import com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity
import config.AppConfig
import dagger.Module
import dagger.Provides
import data.network.ApiService
import domain.billing.GetProductDetailsUseCase
import domain.billing.GetSubscriptionPricesUseCase
import domain.billing.PurchaseProcessor
import domain.billing.PurchaseUseCase
import domain.billing.StorePurchaseFinder
import paywall.PaymentConfigProvider
import paywall.PaywallAlertCounter
import paywall.SwitchReviewInterruptionCheck
import paywall.TrialAlertAfterOnboardingEnabled
import storage.Storage
import subscription.PurchaseStore

/**
 * The module that ConfigFactory and ReviewPresenterFactory ask for the app's configuration and the
 * trial-alert-after-onboarding check; the check is built anew on each call. ReviewPayWallActivity's
 * injector takes its billing client and view model factory from here.
 */
@Module
class PresenterModule {

    /**
     * Returns the AppConfig object itself, so every call yields the same instance.
     */
    fun getConfig(): AppConfig = AppConfig

    /**
     * createViewModel's initializer calls this directly, so each view model it creates gets a new
     * check.
     */
    fun getTrialAlertAfterOnboardingEnabled(
        keyValueStorage: Storage,
        trackEventUseCase: TrackEventUseCase,
        remoteSplittingManager: SplitTestToggle
    ): TrialAlertAfterOnboardingEnabled =
        TrialAlertAfterOnboardingEnabled(keyValueStorage, trackEventUseCase, remoteSplittingManager)

    /**
     * Google Play bills through the paywall activity; PriroTec takes it as its lifecycle owner.
     */
    @Provides
    fun createBillingRepository(
        activity: ReviewPayWallActivity,
        apiService: ApiService,
        purchaseStore: PurchaseStore
    ): BillingRepository = when (purchaseStore) {
        // Google Play needs only the activity, although ApiService is still resolved on this
        // branch.
        PurchaseStore.GOOGLE_PLAY -> GoogleBillingRepository(activity)
        // PriroTec takes the activity, ApiService and two fixed strings. The when has no else, so
        // a new PurchaseStore constant will not compile until a branch is added here.
        PurchaseStore.PRIROTEC -> RestorePurchaseUseCase(
            activity,
            apiService,
            "PRIROTEC_CLIENT_KEY_PLACEHOLDER",
            "PRIROTEC_SHOP_ID_PLACEHOLDER"
        )
    }

    @Provides
    fun createViewModel(
        purchaseUseCase: PurchaseUseCase,
        getProfileUseCase: GetProfileUseCase,
        trackEventUseCase: TrackEventUseCase,
        storePurchaseFinder: StorePurchaseFinder,
        getProductDetailsUseCase: GetProductDetailsUseCase,
        keyValueStorage: Storage,
        purchaseProcessor: PurchaseProcessor,
        jackpotSecondTryLabel: JackpotSecondTryLabel,
        switchOfferTypeProvider: SwitchOfferTypeProvider,
        switchReviewInterruptionCheck: SwitchReviewInterruptionCheck,
        purchaseStore: PurchaseStore,
        remoteSplittingManager: SplitTestToggle
    ): ViewModelProvider.Factory = viewModelFactory {
        // The initializer runs each time the provider has to create this view model, not when the
        // factory is built. Asking this factory for any other class throws
        // IllegalArgumentException, because only this class is registered.
        addInitializer(ReviewPayWallViewModel::class) {
            // Arguments are positional. keyValueStorage feeds both PaywallAlertCounter and the
            // trial-alert check, and getProfileUseCase is passed both directly and inside
            // GetSubscriptionPricesUseCase.
            ReviewPayWallViewModel(
                purchaseUseCase,
                getProfileUseCase,
                trackEventUseCase,
                storePurchaseFinder,
                getProductDetailsUseCase,
                PaywallAlertCounter(keyValueStorage),
                GetSubscriptionPricesUseCase(getProfileUseCase),
                purchaseProcessor,
                jackpotSecondTryLabel,
                switchOfferTypeProvider,
                switchReviewInterruptionCheck,
                PaymentConfigProvider(purchaseStore),
                getTrialAlertAfterOnboardingEnabled(keyValueStorage, trackEventUseCase, remoteSplittingManager)
            )
        }
    }
}
