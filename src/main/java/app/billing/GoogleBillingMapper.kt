/*
 * Converts Play Billing product details and purchases into the app's own product and purchase
 * models. The public extensions run inside `with(GoogleBillingMapper)` scopes. `toProducts` sends
 * a one-time offer or each subscription offer through the private builders. For subscriptions,
 * pricing phases are classified as free trial, intro or recurring, and each phase's micros are
 * turned into a decimal price.
 */
package app.billing

import app.billing.product.BillingPeriod
import app.billing.product.InAppProduct
import app.billing.product.PriceDetails
import app.billing.product.PricingPhase
import app.billing.product.Purchase
import app.billing.product.StoreProduct
import app.billing.product.Subscription
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase as BillingPurchase
import java.math.BigDecimal

object GoogleBillingMapper {

    /**
     * A one-time offer takes precedence: if both offer kinds are present, only the in-app product
     * is returned. Each subscription offer yields its own Subscription. With neither offer kind,
     * the result is an empty list.
     */
    fun ProductDetails.toProducts(): List<StoreProduct> {
        // The nullable platform properties are copied into locals so the null checks in the `when`
        // smart-cast them.
        val inAppOffer = oneTimePurchaseOfferDetails
        val subscriptionOffers = subscriptionOfferDetails
        val productId = this.productId
        val name = this.name
        val title = this.title
        val description = this.description
        return when {
            inAppOffer != null ->
                listOf(inAppOffer.toOneTimeProduct(productId, name, title, description))

            subscriptionOffers != null ->
                subscriptionOffers.toSubscriptionOffers(productId, name, title, description)

            else -> emptyList()
        }
    }

    /**
     * The result is always a GoogleStorePurchase, so it keeps the raw JSON and signature alongside
     * the common fields.
     */
    fun BillingPurchase.toPurchase(): Purchase {
        val token = purchaseToken
        // Reads only the first element of products; an empty list throws IndexOutOfBoundsException.
        val productId = products[0]
        val isAcknowledged = isAcknowledged
        // purchase state 1 is the purchased state
        val isPurchased = purchaseState == 1
        val receipt = originalJson
        val signature = signature
        return GoogleStorePurchase(
            token = token,
            productId = productId,
            isAcknowledged = isAcknowledged,
            isPurchased = isPurchased,
            receipt = receipt,
            signature = signature,
        )
    }

    /**
     * Each offer keeps its offer token inside SubscriptionPurchaseDetails, which the repository
     * later reads back when starting a purchase.
     */
    private fun List<ProductDetails.SubscriptionOfferDetails>.toSubscriptionOffers(
        productId: String,
        name: String,
        title: String,
        description: String,
    ): List<Subscription> = map { offerDetails ->
        val offerToken = offerDetails.offerToken
        val details = SubscriptionPurchaseDetails(offerToken)
        val pricingPhases = offerDetails.pricingPhases.pricingPhaseList
        val phases = pricingPhases.map { it.toPricingPhase() }
        Subscription(
            productId,
            name,
            title,
            description,
            phases,
            details,
            offerDetails.offerId,
            offerDetails.basePlanId,
        )
    }

    /**
     * Wraps the single offer price in an InAppProduct, keeping both the raw micros and the decimal
     * amount.
     */
    private fun ProductDetails.OneTimePurchaseOfferDetails.toOneTimeProduct(
        productId: String,
        name: String,
        title: String,
        description: String,
    ): InAppProduct = PriceDetails(
        formattedPrice = formattedPrice,
        price = priceAmountMicros.microsToAmount(),
        currencyCode = priceCurrencyCode,
        amountMicros = priceAmountMicros,
    ).let { priceDetails ->
        InAppProduct(
            productId,
            name,
            title,
            description,
            priceDetails,
        )
    }

    private fun ProductDetails.PricingPhase.toPricingPhase(): PricingPhase {
        // The initializer reads the phase's own period string, because the new local is not yet in
        // scope inside its own initializer.
        val billingPeriod = BillingPeriod(billingPeriod)

        // FINITE_RECURRING and NON_RECURRING phases become trials or intro prices, and every other
        // recurrence mode is treated as the ongoing recurring price.
        return when (recurrenceMode) {
            ProductDetails.RecurrenceMode.FINITE_RECURRING,
            ProductDetails.RecurrenceMode.NON_RECURRING ->
                when {
                    // A zero price marks a free trial, while a paid limited phase is an intro that
                    // keeps its cycle count. For example, 990000 micros over 3 cycles gives Intro
                    // with count 3.
                    priceAmountMicros == 0L -> PricingPhase.FreeTrial(
                        billingPeriod,
                        priceDetails = toPrice(),
                    )

                    else -> PricingPhase.Intro(
                        billingPeriod,
                        priceDetails = toPrice(),
                        billingCycleCount,
                    )
                }

            else ->
                PricingPhase.Recurring(
                    billingPeriod,
                    priceDetails = toPrice(),
                )
        }
    }

    private fun ProductDetails.PricingPhase.toPrice() =
        PriceDetails(
            formattedPrice = formattedPrice,
            price = priceAmountMicros.microsToAmount(),
            currencyCode = priceCurrencyCode,
            amountMicros = priceAmountMicros,
        )

    /**
     * Shifts the decimal point six places, so 1990000 micros becomes 1.990000 with scale 6 rather
     * than a rounded double.
     */
    private fun Long.microsToAmount(): BigDecimal =
        BigDecimal(this).movePointLeft(6)
}
