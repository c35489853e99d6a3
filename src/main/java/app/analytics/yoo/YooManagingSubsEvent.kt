/*
 * Managing-subscriptions event; withProductId records a cancel action and the product id, then
 * returns the event for chaining.
 */
package app.analytics.yoo

import analytics.AnalyticsEvent

class YooManagingSubsEvent : AnalyticsEvent("Yoo Managing Subs") {

    fun withProductId(productId: String): YooManagingSubsEvent {
        addParam("Action", "Cancel")
        addParam("\$productId", productId)
        return this
    }
}
