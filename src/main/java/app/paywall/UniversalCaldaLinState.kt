/*
 * Immutable UI state for the universal paywall screen; each change is a new instance, usually made
 * with copy().
 */
package app.paywall

import app.billing.product.Purchase
import app.paywall3.PaywallProduct

/**
 * Состояние универсального PayWall.
 */
data class UniversalCaldaLinState(
    val titleRes: Int? = null,
    val isPurchaseLoading: Boolean = false,
    val showPromoCodeBanner: Boolean = false,
    val storePurchase: Purchase? = null,
    val products: List<PaywallProduct>? = null,
    val selectedProduct: PaywallProduct? = null
) {
    /**
     * Derived in the constructor, so copy() with a new storePurchase recomputes it.
     */
    val hasStorePurchase: Boolean = storePurchase != null
}
