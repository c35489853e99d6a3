/*
 * Builds the paywall's dependencies by hand. createViewModel wraps eight use cases into a
 * PaywallViewModelFactory and hands it back as a plain function from CreationExtras to ViewModel.
 * createBillingClient picks the BillingRepository implementation that matches the given
 * PurchaseStore. The two functions don't depend on each other and keep no state between calls, so
 * each call yields a new object.
 */
package paywall

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import billing.BillingPaymentService
import app.billing2.PurchaseStore
import app.billing3.BillingRepository
import domain.billing.GetSubscriptionPricesUseCase as ExtendedSubscriptionOfferProvider
import domain.billing.GetProductDetailsUseCase as GetProductsUseCase
import domain.billing.StorePurchaseFinder as GetPurchaseUseCase
import domain.billing.PurchaseUseCase as PurchaseUseCase2
import domain.billing.PurchaseProcessor as RestorePurchaseUseCase
import analytics.TrackEventUseCase
import app.data.api.ApiService
import paywall.PaymentConfigProvider as PaywallSettingsUseCase
import app.onboarding4.GetProfileUseCase as GetUserUseCase
import app.prirotec.purchase.PurchaseRepositoryImpl
import androidx.lifecycle.viewmodel.CreationExtras

abstract class PaywallModule {
    /**
     * The companion is named Factory, so these functions can be called as
     * PaywallModule.createViewModel or PaywallModule.Factory.createViewModel; the abstract outer
     * class declares nothing else.
     */
    companion object Factory {

        fun createViewModel(
            purchaseUseCase: PurchaseUseCase2,
            getProfileUseCase: GetUserUseCase,
            trackEventUseCase: TrackEventUseCase,
            getPurchaseUseCase: GetPurchaseUseCase,
            getProductsUseCase: GetProductsUseCase,
            getProductGroupUseCase: ExtendedSubscriptionOfferProvider,
            restorePurchaseUseCase: RestorePurchaseUseCase,
            getGenericProductsConfigUseCase: PaywallSettingsUseCase
        ): Function1<CreationExtras, ViewModel> {
            // Each argument is passed through by name and unchanged; no view model is built here,
            // only when the returned function is invoked.
            return PaywallViewModelFactory(
                purchaseUseCase = purchaseUseCase,
                getProfileUseCase = getProfileUseCase,
                trackEventUseCase = trackEventUseCase,
                getPurchaseUseCase = getPurchaseUseCase,
                getProductsUseCase = getProductsUseCase,
                getProductGroupUseCase = getProductGroupUseCase,
                restorePurchaseUseCase = restorePurchaseUseCase,
                getGenericProductsConfigUseCase =getGenericProductsConfigUseCase
            )
        }

        fun createBillingClient(
            activity: ComponentActivity,
            apiService: ApiService,
            purchaseStore: PurchaseStore
        ): BillingRepository {
            // As an expression, this when must cover every PurchaseStore value, so adding a store
            // value needs a new branch here before the code compiles.
            return when (purchaseStore) {
                PurchaseStore.PRIROTEC -> {
                    val apiKey =
                        "YOUR_PRIROTEC_API_KEY"
                    val shopId = "YOUR_PRIROTEC_SHOP_ID"
                    // The activity is passed as lifecycleOwner, together with the API service and
                    // the key and shop id declared just above.
                    PurchaseRepositoryImpl(
                        lifecycleOwner = activity,
                        apiService = apiService,
                        clientApplicationKey = apiKey,
                        shopId = shopId
                    )
                }

                PurchaseStore.GOOGLE_PLAY -> {
                    // This branch uses only the activity; apiService is not passed on.
                    BillingPaymentService(activity)
                }
            }
        }
    }
}
