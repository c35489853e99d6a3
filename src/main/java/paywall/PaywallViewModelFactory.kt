package paywall

import androidx.lifecycle.ViewModel
import app.cards.ExtendedSubscriptionOfferProvider
import app.cards.GetProductsUseCase
import app.cards.GetPurchaseUseCase
import app.cards.PurchaseUseCase2
import app.cards.RestorePurchaseUseCase
import app.content2.TrackEventUseCase
import app.paywall2.PaywallSettingsUseCase
import app.profile.interactor.GetUserUseCase
import paywall.assistant.AssistantPayWallViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The use cases are captured once, and every view model built here shares the same instances.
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
     * extras is never read. Each call constructs a new AssistantPayWallViewModel, so two calls
     * never return the same object.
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
