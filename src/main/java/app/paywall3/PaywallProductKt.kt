/*
 * Turns a paywall product's price into currency text in several ways: as is, divided by a factor,
 * grossed up from a discount, or converted to a price per another period unit. Each formatter
 * builds a fresh PriceNormalizer from the product's price details, so calls never affect one
 * another.
 */
package app.paywall3

import app.billing.product.BillingPeriod
import app.billing.product.PricingPhase
import app.billing.product.StoreProduct
import app.billing.product.Subscription

/**
 * Returns the store's preformatted price string unchanged.
 */
fun PaywallProduct.periodName(): String {
    return product.priceDetails.formattedPrice
}

fun PaywallProduct.formatPriceDivided(divisor: Double): String {
    return PriceNormalizer.create(product.priceDetails).divideBy(divisor).format2()
}


fun PaywallProduct.formatPrice(): String {
    return PriceNormalizer.create(product.priceDetails).format2()
}

/**
 * The price this product would have without a discount of the given share: 0.4 off a 6 price gives 10.
 */
fun PaywallProduct.formatPriceBeforeDiscount(discount: Double): String {
    // A discount of 1 or more makes the divisor zero or negative, and divideBy's require then
    // throws IllegalArgumentException.
    return PriceNormalizer.create(product.priceDetails).divideBy(1 - discount).format2()
}

fun PaywallProduct.formatPriceFor(target: BillingPeriod.PeriodUnit): String {
    // Without a recurring phase, the store's formatted price is returned without normalizing.
    val details = getPriceDetails() ?: return product.priceDetails.formattedPrice
    // Uses the recurring phase's own price and period. For example, if the phase's period converts
    // to 12 months and the price is 60, a MONTH target gives 5.00.
    return PriceNormalizer.create(details.priceDetails)
        .normalize(details.billingPeriod, target)
        .format2()
}

fun findPriceDetails(product: StoreProduct): PricingPhase.Recurring? {
    return if (product is Subscription) {
        // Only the first recurring phase counts, and phases of other types are skipped.
        product.pricingPhases.filterIsInstance<PricingPhase.Recurring>().firstOrNull()
    } else {
        null
    }
}
