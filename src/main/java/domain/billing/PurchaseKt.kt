/*
 * Builds the same unit-keyed product-id map as Products.toPurchaseBuilder, taking the unit keys
 * and products from the group.
 */
package domain.billing

import subscription.JackpotProductGroup

fun JackpotProductGroup.toPurchaseBuilder(): GetProductDetailsUseCase.ProductIdMap {
    return GetProductDetailsUseCase.ProductIdMap().apply {
        putProduct(yearUnit, subYear)
        putProduct(monthUnit, subMonth)
    }
}
