/*
 * Purchase alert event that carries only the alert type.
 */
package analytics.purchase

class PurchaseAlertShownEvent(type: String) : PurchaseAlertEvent("Purchase Alert Shown", type)
