/*
 * Turns a product group into a ProductIdMap keyed by its unit names, inserted year, then year
 * trial, then month.
 */
package domain.billing

import subscription.JackpotProductGroupTrial

fun JackpotProductGroupTrial.toProductPriceMap():
        GetProductDetailsUseCase.ProductIdMap = GetProductDetailsUseCase.ProductIdMap().apply {
    putProduct(yearUnit, subYear)
    putProduct(yearTrialUnit, subYearTrial)
    putProduct(monthUnit, subMonth)
}
