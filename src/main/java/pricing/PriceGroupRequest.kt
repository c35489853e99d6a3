package pricing

import app.data.api.DeviceInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the pricing request: the app, the device and the user's age, from which the server
 * picks the price group.
 */
data class PriceGroupRequest(
    @Expose
    @SerializedName("app_version")
    val appVersion: String,

    @Expose
    @SerializedName("package_name")
    val packageName: String,

    @Expose
    @SerializedName("device")
    val deviceInfo: DeviceInfo,

    @Expose
    @SerializedName("age")
    val age: PriceGroupAgeRequest,

    @Expose
    @SerializedName("user_uuid")
    val userUuid: String,
)
