/*
 * Base for events about one store product. After PurchaseBaseEvent writes the shared fields, this
 * init always adds the product id and the full id, and adds the plan and offer ids only when they
 * are non-null. Here productId and fullProductId are non-null, unlike in PurchaseBaseEvent.
 */
package app.analytics.purchase

import onboarding7.PriceGroup

abstract class PurchaseProductEvent(
    eventName: String,
    source: String?,
    productId: String,
    planId: String?,
    offerId: String?,
    fullProductId: String,
    priceGroup: PriceGroup,
    offerType: String?,
    testValue: String?,
    dialogId: String?,
    promoCode: String?
) : PurchaseBaseEvent(
    eventName,
    source,
    productId,
    priceGroup,
    offerType,
    testValue,
    dialogId, promoCode
) {
    init {
        putString(PRODUCT, productId)
        // The plan and offer keys are absent when the product has no such id.
        planId?.let { putString(PLAN_ID, it) }
        offerId?.let { putString(OFFER_ID, it) }
        putString(FULL_PRODUCT_ID, fullProductId)
    }

    companion object {
        private const val PRODUCT = "Product"
        private const val PLAN_ID = "product_plan_id"
        private const val OFFER_ID = "product_offer_id"
        private const val FULL_PRODUCT_ID = "product_plan_offer_id"
    }
}
