package app.billing2

import app.analytics.purchase.PurchaseBaseEvent

/**
 * The purchase event's parameters, sent with the purchase; entries without a value are left out.
 */
fun PurchaseBaseEvent.toEventParams(): HashMap<String, Any> =
    HashMap<String, Any>().apply {
        params.forEach { (key, value) -> if (value != null) put(key, value) }
    }
