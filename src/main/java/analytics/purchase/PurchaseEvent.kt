/*
 * Shared base for purchase analytics events: the constructor turns the screen, product, test,
 * pricing group, dialog and promo values into named event parameters. Subclass init blocks run
 * after this one and add their own keys. A product id also adds a Price looked up in a fixed
 * table. Equality compares all parameters, while the hash uses only the product id.
 */
package analytics.purchase

import analytics.AnalyticsEvent
import app.dradario.PricingGroup

abstract class PurchaseEvent(
    eventName: String,
    screenType: String?,
    productId: String?,
    offerType: String?,
    testValue: String?,
    priceGroup: PricingGroup,
    dialogId: String?,
    promoCode: String?
) : AnalyticsEvent(eventName) {

    /**
     * Each nullable value is written only when it is non-null, so an absent field leaves no key
     * rather than a null value; the pricing group is always written, as its analyticsName.
     */
    init {
        screenType?.let { putString("type", it) }
        productId?.let { addProduct(it) }
        offerType?.let { putString("TestGroup", it) }
        testValue?.let { putString("TestValue", it) }
        promoCode?.let { putString("promo_code", it) }
        putString("PGroup", priceGroup.analyticsName)
        dialogId?.let { putString("Id Dialog", it) }
    }

    // Price reported for a known product id, 0 for any other id
    private fun priceForProduct(productId: String) = when (productId) {
        "clover.premium.sub.1m.trial.1" -> 1f
        "clover.premium.sub.3m.trial.1" -> 2f
        "clover.premium.sub.1m.trial.2" -> 1.5f
        "clover.premium.sub.3m.trial.2" -> 3f
        "clover.premium.sub.1m.trial.3" -> 3f
        "clover.premium.sub.3m.trial.3" -> 5f
        "clover.premium.sub.1m.trial.4" -> 4.5f
        "clover.premium.sub.3m.trial.4" -> 7.5f

        "clover.premium.sub.1y.holiday.0" -> 5f
        "clover.premium.sub.1y.holiday.1" -> 7f
        "clover.premium.sub.1y.holiday.2" -> 10f
        "clover.premium.sub.1y.holiday.3" -> 15f

        "clover.premium.sub.1y.notrial.0" -> 4f
        "clover.premium.sub.1m.1" -> 1.5f
        "clover.premium.sub.3m.1" -> 3f
        "clover.premium.sub.1y.notrial.1" -> 7f
        "clover.premium.sub.1m.2" -> 2f
        "clover.premium.sub.3m.2" -> 4f
        "clover.premium.sub.1y.notrial.2" -> 10f
        "clover.premium.sub.1m.3" -> 4f
        "clover.premium.sub.3m.3" -> 8f
        "clover.premium.sub.1y.notrial.3" -> 15f
        "clover.premium.sub.1y.notrial.4" -> 22.5f
        "clover.premium.sub.1m.4" -> 6f
        "clover.premium.sub.3m.4" -> 12f
        "clover.premium.sub.1y.1" -> 5f
        "clover.premium.sub.1y.2" -> 7f
        "clover.premium.sub.1y.3" -> 10f
        "clover.premium.sub.1y.4" -> 15f

        "clover.gold.1" -> 0.9f
        "clover.gold.d20" -> 20f
        "clover.gold.2.d20" -> 20f
        "clover.premium.sub.1y.trial.d22" -> 22f
        "clover.premium.sub.1y.d22" -> 22f
        "clover.premium.sub.1y.trial.d33" -> 33f
        "clover.premium.sub.1m.d6" -> 6f
        "clover.premium.sub.1y.d33" -> 33f
        "clover.premium.sub.1y.trial3d.d20" -> 20f
        "clover.premium.sub.1y.trial3d.d30" -> 30f
        "clover.premium.sub.1m.d7" -> 8f
        "clover.premium.sub.1m.4_1" -> 8f
        "clover.premium.sub.1m.d9" -> 9f
        "clover.premium.sub.1m.d11" -> 11f
        "clover.premium.sub.1y.notrial.z1" -> 2f
        "clover.premium.sub.1y.notrial.3_1" -> 20f
        "clover.premium.sub.1y.notrial.4_1" -> 30f
        else -> 0f
    }

    /**
     * Writes the id and its table price together; for example "clover.premium.sub.1m.d9" gives
     * Product set to that id and Price 9, and an unlisted id gives Price 0.
     */
    private fun addProduct(productId: String) {
        putString("Product", productId)
        putFloat("Price", priceForProduct(productId))
    }

    /**
     * Two purchase events are equal when their params are equal; the concrete event class is not
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other === this -> true
            other !is PurchaseEvent -> false
            else -> params == other.params
        }
    }

    /**
     * Hashes only the Product parameter, with 0 when no product was set, so all events without a
     * product share one hash.
     */
    override fun hashCode(): Int {
        return getProductId()?.hashCode() ?: 0
    }

    /**
     * Reads back the id written by addProduct, or null when the event was built without a product.
     */
    protected fun getProductId(): String? {
        return getParam<String?>("Product", null)
    }

}
