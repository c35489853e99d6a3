/*
 * Alert-shown event carrying just the type written by TypedPurchaseEvent.
 */
package app.analytics.purchase

class PurchaseAlertShownEvent(type: String) : TypedPurchaseEvent(PURCHASE_ALERT_SHOWN, type) {
    companion object {
        private const val PURCHASE_ALERT_SHOWN = "Purchase Alert Shown"
    }
}
