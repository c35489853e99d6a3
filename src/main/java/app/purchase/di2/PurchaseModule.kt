/*
 * Supplies the paywall view-model factory and picks a BillingRepository implementation for the
 * store in use. The providers sit in the companion object of an abstract module, which Dagger
 * calls without a module instance. The injected billing handler registers PriroTec launchers on
 * the activity itself. The overload without an annotation lets callers pass another LifecycleOwner
 * that has not started yet.
 */
package app.purchase.di2

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import analytics.TrackEventUseCase
import app.billing.GoogleBillingRepository
import app.billing.product.BillingRepository
import app.onboarding4.GetProfileUseCase
import app.payments.evtatia.RestorePurchaseUseCase as PriroTecBillingClient
import dagger.Module
import dagger.Provides
import data.network.ApiService
import paywall.PaymentConfigProvider
import subscription.PurchaseStore
import domain.billing.GetProductDetailsUseCase
import domain.billing.GetSubscriptionPricesUseCase
import domain.billing.PurchaseProcessor
import domain.billing.PurchaseUseCase
import domain.billing.StorePurchaseFinder

/**
 * Dagger модуль покупок.
 */
@Module
abstract class PurchaseModule {
    companion object {
        @Provides
        fun createViewModelFactory(
            purchaseUseCase: PurchaseUseCase,
            getProfileUseCase: GetProfileUseCase,
            trackEventUseCase: TrackEventUseCase,
            getPurchaseUseCase: StorePurchaseFinder,
            getProductsUseCase: GetProductDetailsUseCase,
            getProductGroupUseCase: GetSubscriptionPricesUseCase,
            restorePurchaseUseCase: PurchaseProcessor,
            getGenericProductsConfigUseCase: PaymentConfigProvider,
        ): (CreationExtras) -> ViewModel {
            // Arguments are passed by position, so their order must follow
            // PurchaseViewModelFactory's constructor. Here restorePurchaseUseCase is the
            // PurchaseProcessor and getPurchaseUseCase is the StorePurchaseFinder.
            return PurchaseViewModelFactory(
                purchaseUseCase,
                getProfileUseCase,
                trackEventUseCase,
                getPurchaseUseCase,
                getProductsUseCase,
                getProductGroupUseCase,
                restorePurchaseUseCase,
                getGenericProductsConfigUseCase,
            )
        }

        /**
         * Dagger binds only this overload. It forwards activity both as the Google context and as
         * the PriroTec launcher owner.
         */
        @Provides
        fun createPaymentHandler(
            activity: ComponentActivity,
            apiService: ApiService,
            purchaseStore: PurchaseStore,
        ): BillingRepository = createPaymentHandler(activity, apiService, purchaseStore, activity)

        /**
         * PriroTec registers its payment launchers on [launcherOwner], which must not be started yet
         * (a dialog or fragment shown over a resumed activity passes itself).
         */
        fun createPaymentHandler(
            activity: ComponentActivity,
            apiService: ApiService,
            purchaseStore: PurchaseStore,
            launcherOwner: LifecycleOwner,
        ): BillingRepository {
            // With no else branch, this when must cover every PurchaseStore value, so a new store
            // fails to compile until it is mapped here.
            return when (purchaseStore) {
                // Google Play ignores launcherOwner and the ApiService and uses the activity
                // alone.
                PurchaseStore.GOOGLE_PLAY -> GoogleBillingRepository(activity)
                PurchaseStore.PRIROTEC -> PriroTecBillingClient(
                    lifecycleOwner = launcherOwner,
                    apiService = apiService,
                    clientApplicationKey = "YOUR_PRIROTEC_CLIENT_KEY",
                    shopId = "YOUR_PRIROTEC_SHOP_ID"
                )
            }
        }
    }
}
