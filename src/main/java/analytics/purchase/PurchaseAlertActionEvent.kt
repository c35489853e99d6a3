/*
 * Purchase alert event that also stores the action under "action".
 */
package analytics.purchase

class PurchaseAlertActionEvent(type: String, action: String) : PurchaseAlertEvent("Purchase Alert Action", type) {

    init {
        putString("action", action)
    }

}
