/*
 * Converts two server response types into PrirotecStorePurchase values, passing each response's
 * payment method through PaymentMethodMapper. Both mappers set isAcknowledged to true.
 */
package app.payments.evtatia

import prirotec.PrirotecPurchaseStatusResponse as FeedItem
import prirotec.RestoreResponse as PurchaseResponse
import billing.PaymentMethodMapper
import app.billing.product.Purchase

internal object PurchaseMapper {

    /**
     * Treats a restore response as both purchased and acknowledged. Both purchaseId and productId
     * are taken from the response.
     */
    fun fromPurchaseResponse(response: PurchaseResponse): Purchase =
        PrirotecStorePurchase(
            response.purchaseId,
            response.productId,
            isAcknowledged = true,
            isPurchased = true,
            paymentMethod = PaymentMethodMapper.toBillingPaymentMethod(response.paymentMethod),
        )

    /**
     * productId comes from the caller; isPurchased negates isPending, while isAcknowledged
     * stays true.
     */
    fun fromProductResponse(productId: String, response: FeedItem): Purchase =
        PrirotecStorePurchase(
            response.purchaseId,
            productId,
            isAcknowledged = true,
            isPurchased = !response.isPending,
            paymentMethod = PaymentMethodMapper.toBillingPaymentMethod(response.paymentMethod),
        )

}
