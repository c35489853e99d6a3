/*
 * Turns the injected billing, profile and analytics use cases into an AssistantPayWallViewModel
 * each time it is invoked. It implements the plain function type that PurchaseModule binds, so it
 * is called as factory(extras) rather than through ViewModelProvider.Factory.
 */
package app.purchase.di2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import analytics.TrackEventUseCase
import app.onboarding4.GetProfileUseCase
import domain.billing.GetProductDetailsUseCase
import domain.billing.GetSubscriptionPricesUseCase
import domain.billing.PurchaseProcessor
import domain.billing.PurchaseUseCase
import domain.billing.StorePurchaseFinder
import paywall.PaymentConfigProvider
import paywall.assistant.AssistantPayWallViewModel

/**
 * Фабрика для создания ViewModel покупок.
 */
class PurchaseViewModelFactory(
    private val purchaseUseCase: PurchaseUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getPurchaseUseCase: StorePurchaseFinder,
    private val getProductsUseCase: GetProductDetailsUseCase,
    private val getProductGroupUseCase: GetSubscriptionPricesUseCase,
    private val restorePurchaseUseCase: PurchaseProcessor,
    private val getGenericProductsConfigUseCase: PaymentConfigProvider,
) : (CreationExtras) -> ViewModel {

    /**
     * The extras are ignored. Every call yields a new view model built from the same use case
     * instances this factory holds, whatever the caller supplies.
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
            getGenericProductsConfigUseCase = getGenericProductsConfigUseCase,
        )
    }
}
