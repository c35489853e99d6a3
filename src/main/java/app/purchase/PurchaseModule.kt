/*
 * Dagger module for the overlay paywall: one provider builds a ViewModelProvider.Factory whose
 * single initializer constructs OverlayPayWallViewModel from injected use cases, and the other
 * picks a BillingRepository by PurchaseStore. The repository provider reads the fragment's host
 * activity, so the fragment must be attached when that provider runs.
 */
package app.purchase

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.billing.GoogleBillingRepository
import app.offer.SwitchOfferTypeProvider as GenericOfferTypeUseCase
import app.billing.product.BillingRepository
import app.payments.evtatia.RestorePurchaseUseCase as PriroTecBillingClient
import analytics.TrackEventUseCase
import data.network.ApiService
import domain.billing.GetProductDetailsUseCase
import domain.billing.GetSubscriptionPricesUseCase
import domain.billing.PurchaseProcessor
import domain.billing.PurchaseUseCase
import domain.billing.StorePurchaseFinder
import app.onboarding4.GetProfileUseCase
import dagger.Module
import dagger.Provides
import paywall.PaymentConfigProvider
import paywall.overlay.OverlayPayWallViewModel
import subscription.PurchaseStore

/**
 * Every dependency is passed in by the caller; this module only wires them into a view-model
 * factory and a billing repository. The overlay paywall fragment comes in as the Fragment that its
 * subcomponent binds.
 */
@Module
class PurchaseModule {
    /**
     * The initializer captures these injected instances, so each view model the factory creates
     * receives the same ones; the constructor takes them in its own order, with
     * restorePurchaseUseCase passed seventh.
     */
    @Provides
    fun createViewModelFactory(
        purchaseUseCase: PurchaseUseCase,
        restorePurchaseUseCase: PurchaseProcessor,
        getProfileUseCase: GetProfileUseCase,
        trackEventUseCase: TrackEventUseCase,
        getPurchaseUseCase: StorePurchaseFinder,
        getProductsUseCase: GetProductDetailsUseCase,
        getProductGroupUseCase: GetSubscriptionPricesUseCase,
        getGenericOfferTypeUseCase: GenericOfferTypeUseCase,
        getGenericProductsConfigUseCase: PaymentConfigProvider
    ): ViewModelProvider.Factory {
        return viewModelFactory {
            initializer {
                OverlayPayWallViewModel(
                    purchaseUseCase,
                    getProfileUseCase,
                    trackEventUseCase,
                    getPurchaseUseCase,
                    getProductsUseCase,
                    getProductGroupUseCase,
                    restorePurchaseUseCase,
                    getGenericOfferTypeUseCase,
                    getGenericProductsConfigUseCase
                )
            }
        }
    }

    @Provides
    fun createPaymentProcessor(
        fragment: Fragment,
        apiService: ApiService,
        purchaseStore: PurchaseStore
    ): BillingRepository {
        // The activity is resolved before the store is checked, so even the PRIROTEC branch throws
        // if the fragment is detached or its host is not a ComponentActivity.
        val activity = fragment.activity as ComponentActivity
        // Each call creates a new repository, chosen only by the injected PurchaseStore value; the
        // Google Play one needs just the activity.
        return when (purchaseStore) {
            PurchaseStore.GOOGLE_PLAY -> GoogleBillingRepository(activity)
            // PriroTec takes the fragment itself plus the API service, client key and shop id.
            PurchaseStore.PRIROTEC -> PriroTecBillingClient(
                fragment,
                apiService,
                "PRIROTEC_CLIENT_KEY_PLACEHOLDER",
                "PRIROTEC_SHOP_ID_PLACEHOLDER",
            )
        }
    }
}
