/*
 * Base for purchase alert events; stores the alert type under "type".
 */
package analytics.purchase

import analytics.AnalyticsEvent

abstract class PurchaseAlertEvent(name: String, type: String) : AnalyticsEvent(name) {

    init {
        putString("type", type)
    }

}
