/*
 * Turns Products into a product-id map keyed by the year and month unit strings, or into a list
 * ordered yearly then monthly.
 */
package domain.billing

import subscription.SubscriptionProduct

fun Products.toPurchaseBuilder(): GetProductDetailsUseCase.ProductIdMap {
    return GetProductDetailsUseCase.ProductIdMap().apply {
        putProduct(yearUnit, subYear)
        putProduct(monthUnit, subMonth)
    }
}

fun Products.toProductList(): List<SubscriptionProduct> {
    return listOf(subYear, subMonth)
}
