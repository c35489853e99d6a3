package app.paywall4

import app.billing3.Purchase2
import paywall.assistant.GenericProductData
import paywall.assistant.ProductItem

/**
 * Holds the immutable screen state of a slide-based paywall; a bare constructor call gives slide
 * 0, every flag false, a discount percent of 65 and no purchase, selected item or products.
 */
public data class StoryOverlayPayWallState(
    val currentSlideIndex: Int = 0,
    val isTrialOn: Boolean = false,
    val isPrirotec: Boolean = false,
    val isSwitchAnimated: Boolean = false,
    val isDefaultTrial: Boolean = false,
    val isSwitchSparkling: Boolean = false,
    val isPurchaseLoading: Boolean = false,
    val isProductListHiding: Boolean = false,
    val discountPercent: Int = 65,
    val inAppPurchase: Purchase2? = null,
    val selectedProductItem: ProductItem? = null,
    val genericProducts: GenericProductData? = null,
)
