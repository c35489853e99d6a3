/*
 * Turns a GoogleStorePurchase into the RegisterPurchaseRequest that registers it, carrying its
 * receipt and signature along with the device info and analytics integrations passed in.
 */
package mapper

import app.analytics6.DeviceInfo
import app.analytics6.Integrations
import app.billing.GoogleStorePurchase
import purchase.RegisterPurchaseRequest

object GoogleRequestBuilder {

    fun build(
        purchase: GoogleStorePurchase,
        deviceInfo: DeviceInfo,
        analyticsData: Integrations
    ): RegisterPurchaseRequest = RegisterPurchaseRequest(
        analytics = analyticsData,
        device = deviceInfo,
        receipt = purchase.receipt,
        receiptSignature = purchase.signature
    )
}
