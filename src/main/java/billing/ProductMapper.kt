/*
 * Turns a backend product response into a StoreProduct. The result is a one-off InAppProduct when
 * isSubscription is false, and otherwise a Subscription whose pricing phases put any free-trial
 * offers before the recurring price. Every price passes through formatPrice. It formats the amount
 * for the device's default locale in the response currency, and also keeps the exact decimal and a
 * micros amount.
 */
package billing

import app.billing.product.BillingPeriod
import app.billing.product.InAppProduct
import app.billing.product.PriceDetails
import app.billing.product.PricingPhase
import app.billing.product.StoreProduct
import app.billing.product.Subscription
import app.prirotec.PrirotecProductsResponse
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency

object ProductMapper {

    /**
     * The title fills both name and title, and the subtitle becomes the description.
     */
    fun toProduct(response: PrirotecProductsResponse): StoreProduct {
        val productId = response.productId
        val productTitle = response.title
        val productName = response.title
        val productDescription = response.subtitle
        return if (!response.isSubscription) {
            response.toSimpleProduct(productId, productName, productTitle, productDescription)
        } else {
            response.toSubscriptionProduct(productId, productName, productTitle, productDescription)
        }
    }

    private fun PrirotecProductsResponse.toSimpleProduct(
        productId: String,
        productName: String,
        productTitle: String,
        productDescription: String
    ): InAppProduct {
        return InAppProduct(
            productId = productId,
            name = productName,
            title = productTitle,
            description = productDescription,
            fullPriceDetails = formatPrice(cost, currency)
        )
    }

    private fun formatPrice(priceValue: Double, currency: String): PriceDetails {
        // Double.toBigDecimal goes through the double's string form, so 4.99 becomes exactly 4.99
        // rather than its binary approximation.
        val priceDecimal = priceValue.toBigDecimal()
        // Currency.getInstance throws IllegalArgumentException for a code that is not a known ISO
        // 4217 code, which fails the whole mapping.
        val numberFormat = NumberFormat.getCurrencyInstance().also { moneyFormat ->
            moneyFormat.currency = Currency.getInstance(currency)
        }
        val formattedPrice = numberFormat.format(priceDecimal)
        val priceAmountDecimals = priceDecimal.toMicros()

        return PriceDetails(
            formattedPrice = formattedPrice,
            price = priceDecimal,
            currencyCode = currency,
            amountMicros = priceAmountDecimals
        )
    }

    private fun BigDecimal.toMicros(): Long {
        // Shifting six places turns 4.99 into 4990000. longValueExact throws ArithmeticException
        // if a fraction remains, meaning more than six decimal places, or if the value exceeds
        // Long range.
        return this.movePointRight(6).longValueExact()
    }

    private fun PrirotecProductsResponse.toSubscriptionProduct(
        productId: String,
        productName: String,
        productTitle: String,
        productDescription: String
    ): Subscription {
        val pricingPhases = mutableListOf<PricingPhase>()

        // Offers whose type is not in availableOffers are skipped. Of the remaining offers, only
        // "trial" adds a phase.
        offers.forEach { offer ->
            if (offer.type in availableOffers) {
                when (offer.type) {
                    "trial" -> pricingPhases.add(
                        PricingPhase.FreeTrial(
                            billingPeriod = BillingPeriod(iso8601 = offer.period),
                            priceDetails = formatPrice(offer.cost, currency)
                        )
                    )
                }
            }
        }

        // The recurring phase is always appended last and uses the product's own period and cost.
        pricingPhases.add(
            PricingPhase.Recurring(
                billingPeriod = BillingPeriod(iso8601 = billingPeriod),
                priceDetails = formatPrice(cost, currency)
            )
        )
        return Subscription(
            productId = productId,
            name = productName,
            title = productTitle,
            description = productDescription,
            pricingPhases = pricingPhases,
            purchaseDetails = null
        )
    }
}
