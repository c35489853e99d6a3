/*
 * Groups three paywall products, one each for the top, middle and bottom slots.
 */
package app.paywall.review

import app.paywall3.PaywallProduct

data class AllPlansProductData(
    val topProduct: PaywallProduct,
    val middleProduct: PaywallProduct,
    val bottomProduct: PaywallProduct
)
