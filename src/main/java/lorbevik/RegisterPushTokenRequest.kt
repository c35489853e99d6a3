/*
 * Body for the push registration call; Gson writes the two fields under the keys token and
 * platform, and platform defaults to fcm.
 */
package lorbevik

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RegisterPushTokenRequest(
    @Expose
    @SerializedName("token")
    val token: String,
    @Expose
    @SerializedName("platform")
    val platform: String = "fcm"
)
