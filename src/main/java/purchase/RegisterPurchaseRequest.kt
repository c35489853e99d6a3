/*
 * Gson request body carrying a store receipt and its signature, plus the device info and analytics
 * integrations sent alongside, under snake_case JSON names.
 */
package purchase

import app.analytics6.DeviceInfo
import app.analytics6.Integrations
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RegisterPurchaseRequest(
    @Expose
    @SerializedName("analytics")
    val analytics: Integrations,
    @Expose
    @SerializedName("device")
    val device: DeviceInfo,
    @Expose
    @SerializedName("receipt")
    val receipt: String,
    @Expose
    @SerializedName("receipt_signature")
    val receiptSignature: String,
)
