/*
 * Purchase alert event that records the given action under "action", after TypedPurchaseEvent has
 * stored the type.
 */
package app.analytics.purchase

class PurchaseAlertActionEvent(type: String, action: String) :
    TypedPurchaseEvent(PURCHASE_ALERT_ACTION, type) {
    init {
        putString(ACTION, action)
    }

    companion object {
        private const val PURCHASE_ALERT_ACTION = "Purchase Alert Action"
        private const val ACTION = "action"
    }
}
