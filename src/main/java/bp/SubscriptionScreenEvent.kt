package bp

import analytics.CustomEvent

/**
 * The subscriptions screen was shown; productSelected adds the product the user picked on it.
 */
class SubscriptionScreenEvent : CustomEvent("Subscriptions Screen") {

    fun productSelected(productId: String): SubscriptionScreenEvent {
        put("product_id", productId)
        return this
    }
}
