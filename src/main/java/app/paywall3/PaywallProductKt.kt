package app.paywall3

import app.billing.product.BillingPeriod
import app.billing.product.PricingPhase
import app.billing.product.StoreProduct
import app.billing.product.Subscription

fun PaywallProduct.periodName(): String {
    return product.priceDetails.formattedPrice
}

fun PaywallProduct.formatPriceDivided(divisor: Double): String {
    return PriceNormalizer.create(product.priceDetails).divideBy(divisor).format2()
}


fun PaywallProduct.formatPriceFor(target: BillingPeriod.PeriodUnit): String {
    val details = getPriceDetails() ?: return product.priceDetails.formattedPrice
    return PriceNormalizer.create(details.priceDetails)
        .normalize(details.billingPeriod, target)
        .format2()
}

fun findPriceDetails(product: StoreProduct): PricingPhase.Recurring? {
    return if (product is Subscription) {
        product.pricingPhases.filterIsInstance<PricingPhase.Recurring>().firstOrNull()
    } else {
        null
    }
}
