/*
 * Common base for purchase analytics events, which writes the shared fields into the event when it
 * is built. Each nullable field is stored under its fixed key only when it is non-null, so a
 * subclass leaves a key out by passing null.
 */
package app.analytics.purchase

import analytics.AnalyticsEvent2
import onboarding7.PriceGroup

abstract class PurchaseBaseEvent(
    eventName: String,
    source: String?,
    productId: String?,
    priceGroup: PriceGroup,
    offerType: String?,
    testValue: String?,
    dialogId: String?,
    promoCode: String?
) : AnalyticsEvent2(eventName) {
    init {
        if (source != null) putString(TYPE, source)
        productId?.let { putString(PRODUCT, it) }
        offerType?.let { putString(TEST_GROUP, it) }
        testValue?.let { putString(TEST_VALUE, it) }
        promoCode?.let { putString(PROMO_CODE, it) }
        // The price group is the one field always written, using its analyticsValue() label.
        putString(PRICE_GROUP, priceGroup.analyticsValue())
        dialogId?.let { putString(DIALOG_ID, it) }
    }

    companion object {
        private const val TYPE = "type"
        private const val PRODUCT = "Product"
        private const val TEST_GROUP = "TestGroup"
        private const val TEST_VALUE = "TestValue"
        private const val PROMO_CODE = "promo_code"
        private const val PRICE_GROUP = "PGroup"
        private const val DIALOG_ID = "Id Dialog"
    }
}
