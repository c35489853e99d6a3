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
import app.functions.l_2
import paywall.assistant.AssistantPayWallViewModel
import app.viewmodel2.a_2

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
) : l_2<a_2, ViewModel> {

    /**
     * extras is never read. Each call constructs a new AssistantPayWallViewModel, so two calls
     * never return the same object.
     */
    override fun invoke(extras: a_2): ViewModel {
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
