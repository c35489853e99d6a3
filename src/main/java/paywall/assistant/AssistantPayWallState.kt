package paywall.assistant

import app.billing3.Purchase

/**
 * Every field has a default, so the empty constructor gives a non-loading state with a 65 percent
 * discount.
 */
data class AssistantPayWallState(
    val isTrialOn: Boolean = false,
    val isPrirotec: Boolean = false,
    val isSwitchAnimated: Boolean = false,
    val isDefaultTrial: Boolean = false,
    val isPurchaseLoading: Boolean = false,
    val discountPercent: Int = 65,
    val inAppPurchase: Purchase? = null,
    val selectedProductItem: ProductItem? = null,
    val genericProducts: GenericProductData? = null,
)
