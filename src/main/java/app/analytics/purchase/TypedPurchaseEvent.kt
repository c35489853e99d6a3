/*
 * Base that writes the given type under "type" for purchase alert events.
 */
package app.analytics.purchase

import analytics.AnalyticsEvent2

abstract class TypedPurchaseEvent(name: String, type: String) : AnalyticsEvent2(name) {
    init {
        putString(TYPE, type)
    }

    companion object {
        private const val TYPE = "type"
    }
}
