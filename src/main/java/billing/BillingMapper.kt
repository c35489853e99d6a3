/*
 * Converts Play Billing SkuDetails and Purchase objects into the app's InAppProduct and purchase
 * record types, copying fields one to one except for the price amount and the confirmed flag.
 */
package billing

import app.billing3.InAppProduct
import app.billing3.Purchase2 as PurchaseRecord
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import java.math.BigDecimal

object BillingMapper {

    fun toProductDetails(skuDetails: SkuDetails): InAppProduct {
        val productId = skuDetails.sku
        val price = skuDetails.price
        // The amount comes in micros of the currency unit
        val priceValue = BigDecimal(skuDetails.priceAmountMicros).movePointLeft(6)
        val currencyCode = skuDetails.priceCurrencyCode
        val title = skuDetails.title
        val description = skuDetails.description

        return InAppProduct(productId, price, priceValue, currencyCode, title, description)
    }

    fun toPurchaseRecord(purchase: Purchase): PurchaseRecord {
        val purchaseToken = purchase.purchaseToken
        // Only the first product id is kept; an empty products list throws
        // IndexOutOfBoundsException.
        val productId = purchase.products[0]
        val isAcknowledged = purchase.isAcknowledged
        // True only in the PURCHASED state; PENDING or UNSPECIFIED_STATE give false.
        val isConfirmed = purchase.purchaseState == Purchase.PurchaseState.PURCHASED
        val confirmationReceipt = purchase.originalJson
        val confirmationSignature = purchase.signature

        return GoogleInAppPurchase(
                purchaseToken,
                productId,
                isAcknowledged,
                isConfirmed,
                confirmationReceipt,
                confirmationSignature
        )
    }
}
