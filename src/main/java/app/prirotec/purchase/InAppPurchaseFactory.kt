/*
 * Builds PrirotecInAppPurchase records, typed as Purchase2, from a purchase status response or a
 * restore response. Both paths map the response's payment method through PaymentMethodTypeMapper
 * and mark the purchase as already acknowledged.
 */
package app.prirotec.purchase

import app.billing3.Purchase2
import app.billing4.PaymentMethodTypeMapper
import prirotec.PrirotecPurchaseStatusResponse as PurchaseStatusResponse
import prirotec.RestoreResponse

object InAppPurchaseFactory {

	/**
	 * The purchase counts as purchased only while the status is not pending. The product id comes
	 * from the caller, not from the response.
	 */
	fun fromPurchaseResponse(productId: String, response: PurchaseStatusResponse): Purchase2 {
		return PrirotecInAppPurchase(
			token = response.purchaseId,
			productId = productId,
			isAcknowledged = true,
			isPurchased = !response.isPending,
			paymentMethod = PaymentMethodTypeMapper.toLibraryPaymentMethodType(response.paymentMethod)
		)
	}

	/**
	 * A restored purchase is always reported as purchased and acknowledged, and its product id is
	 * taken from the response.
	 */
	fun fromRestoreResponse(response: RestoreResponse): Purchase2 {
		return PrirotecInAppPurchase(
			token = response.purchaseId,
			productId = response.productId,
			isAcknowledged = true,
			isPurchased = true,
			paymentMethod = PaymentMethodTypeMapper.toLibraryPaymentMethodType(response.paymentMethod)
		)
	}
}
