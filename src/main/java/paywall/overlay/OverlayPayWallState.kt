/*
 * Immutable UI state for the overlay paywall: flags for the trial switch and its animation,
 * loading and processing, the selected product and item, and the loaded product data. Defaults
 * mean trial off, nothing loaded or selected, and discountPercent 65; updates are made with copy.
 */
package paywall.overlay

import app.billing.product.Purchase
import paywall.assistant.GenericProductData
import paywall.assistant.GenericProductList
import paywall.assistant.Product
import paywall.assistant.ProductItem

data class OverlayPayWallState(
    val isTrialOn: Boolean = false,
    val isPrirotec: Boolean = false,
    val isSwitchAnimated: Boolean = false,
    val isSwitchSparkling: Boolean = false,
    val isDefaultTrial: Boolean = false,
    val isPurchaseLoading: Boolean = false,
    val isProductListHiding: Boolean = false,
    val discountPercent :Int = 65,
    val inAppPurchase: Purchase? = null,
    val selectedProductItem: ProductItem? = null,
    val genericProducts: GenericProductData? = null,
    val isProcessing: Boolean = false,
    val selectedProduct: Product? = null,
    val productGroup: GenericProductList? = null,
)
