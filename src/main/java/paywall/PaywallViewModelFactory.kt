/*
 * Turns the eight paywall use cases into the lambda form of a view-model factory. The class
 * captures them when it is constructed, and each time it is invoked with CreationExtras it builds
 * a new AssistantPayWallViewModel from them. Its declared return type is the base ViewModel.
 */
package paywall

import androidx.lifecycle.ViewModel
import domain.billing.GetSubscriptionPricesUseCase as ExtendedSubscriptionOfferProvider
import domain.billing.GetProductDetailsUseCase as GetProductsUseCase
import domain.billing.StorePurchaseFinder as GetPurchaseUseCase
import domain.billing.PurchaseUseCase as PurchaseUseCase2
import domain.billing.PurchaseProcessor as RestorePurchaseUseCase
import analytics.TrackEventUseCase
import paywall.PaymentConfigProvider as PaywallSettingsUseCase
import app.onboarding4.GetProfileUseCase as GetUserUseCase
import paywall.assistant.AssistantPayWallViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The constructor properties are private and read only by invoke, so every view model this factory
 * produces shares the same use-case instances.
 */
class PaywallViewModelFactory(
    private val purchaseUseCase: PurchaseUseCase2,
    private val getProfileUseCase: GetUserUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getPurchaseUseCase: GetPurchaseUseCase,
    private val getProductsUseCase: GetProductsUseCase,
    private val getProductGroupUseCase: ExtendedSubscriptionOfferProvider,
    private val restorePurchaseUseCase: RestorePurchaseUseCase,
    private val getGenericProductsConfigUseCase: PaywallSettingsUseCase,
) : Function1<CreationExtras, ViewModel> {

    /**
     * Each call builds a separate AssistantPayWallViewModel and passes every captured use case by
     * name.
     */
    override fun invoke(extras: CreationExtras): ViewModel {
        return AssistantPayWallViewModel(
            purchaseUseCase = purchaseUseCase,
            getProfileUseCase = getProfileUseCase,
            trackEventUseCase = trackEventUseCase,
            getPurchaseUseCase = getPurchaseUseCase,
            getProductsUseCase = getProductsUseCase,
            getProductGroupUseCase = getProductGroupUseCase,
            restorePurchaseUseCase = restorePurchaseUseCase,
            getGenericProductsConfigUseCase = getGenericProductsConfigUseCase
        )
    }
}
