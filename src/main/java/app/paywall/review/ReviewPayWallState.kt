/*
 * Immutable screen state that the view model replaces through copy.
 */
package app.paywall.review

import app.billing.product.Purchase

data class ReviewPayWallState(
    val isPrirotec: Boolean = false,
    val isPurchaseLoading: Boolean = false,
    val isProductListHiding: Boolean = false,
    val purchase: Purchase? = null,
    val genericProducts: AllPlansProductData? = null,
    val screenStage: ScreenStage = ScreenStage.Main()
) {
    /**
     * Recomputed on every copy, because copy builds a new instance from the new screenStage.
     */
    val hasSelectedProduct = screenStage.selectedProduct != null
}
