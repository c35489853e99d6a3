package app.payments.evtatia

import api.FeedItem
import api.PurchaseResponse
import billing.PaymentMethodMapper
import app.billing.product.Purchase

internal object PurchaseMapper {

    /**
     * A purchase response is always mapped as both acknowledged and purchased.
     */
    fun fromPurchaseResponse(response: PurchaseResponse): Purchase =
        PrirotecStorePurchase(
            response.token,
            response.productId,
            isAcknowledged = true,
            isPurchased = true,
            paymentMethod = PaymentMethodMapper.toBillingPaymentMethod(response.paymentMethod),
        )

    /**
     * productId comes from the caller; isPurchased negates isNotPurchased, while isAcknowledged
     * stays true.
     */
    fun fromProductResponse(productId: String, response: FeedItem): Purchase =
        PrirotecStorePurchase(
            response.token,
            productId,
            isAcknowledged = true,
            isPurchased = !response.isNotPurchased,
            paymentMethod = PaymentMethodMapper.toBillingPaymentMethod(response.paymentMethod),
        )

}
